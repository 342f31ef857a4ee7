/*
 * Drives the plug-in end to end through StandInServer and StandInPlayer, and every test starts by
 * calling load, which may first write a config.yml into the temporary server folder and then
 * enables the plug-in. When a config is written first, the plug-in's own copy of its shipped
 * default is skipped because the file already exists. Clicks go through server.click, which puts a
 * fresh item of the given material in the chosen hand before firing a PlayerInteractEvent. Results
 * are read back from the player's hands, armour slots, last sound and collected messages, while
 * commands and tab completion go through the server's dispatch and tabComplete as a typed line
 * would.
 */
package io.github.telvolin.instaarmor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.EnumSource;

import standin.StandInPlayer;
import standin.StandInServer;

import static org.bukkit.Material.*;
import static org.bukkit.inventory.EquipmentSlot.HAND;
import static org.bukkit.inventory.EquipmentSlot.OFF_HAND;
import static org.junit.jupiter.api.Assertions.*;

class InstaArmorTest {
    /**
     * JUnit gives each test a fresh empty folder, so no config or saved state carries over between
     * tests or parameter runs.
     */
    @TempDir
    File folder;
    /**
     * Both fields are set by load, so every test must call it before touching the server or the
     * player.
     */
    private StandInServer server;
    private StandInPlayer steve;

    /** Loads the plug-in as a server does, after writing the config unless it is null. */
    private void load(String config) throws Exception {
        // The file must sit at plugins/<name>/config.yml under the server folder, with the name
        // taken from plugin.yml, or the plug-in would not find it and would copy its default
        // instead.
        if (config != null) {
            File file = new File(folder, "plugins/InstaArmor/config.yml");
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), config.getBytes("UTF-8"));
        }
        server = new StandInServer(folder);
        // The player takes its permission defaults from the loaded plugin.yml, so it can only be
        // made once the plug-in is loaded.
        steve = new StandInPlayer("Steve", server.load().getDescription());
    }

    private PlayerInteractEvent rightClick(EquipmentSlot hand, Material material) {
        return server.click(steve, hand, material, Action.RIGHT_CLICK_AIR);
    }

    private ItemStack held(EquipmentSlot hand) {
        return hand == HAND ? steve.getItemInMainHand() : steve.getItemInOffHand();
    }

    private List<String> run(String line) {
        // Clearing first keeps only this command's replies; the returned list is the player's own,
        // so the next run clears it too.
        steve.messages.clear();
        server.dispatch(steve, line);
        return steve.messages;
    }

    @Test
    void enableSavesTheShippedConfigAndBindsTheCommand() throws Exception {
        load(null);
        // Byte equality with the class-path resource shows that the shipped file was copied
        // unchanged.
        assertArrayEquals(Files.readAllBytes(Paths.get(getClass().getResource("/config.yml").toURI())),
                Files.readAllBytes(new File(folder, "plugins/InstaArmor/config.yml").toPath()));
        // A bare command still returns true: the executor answers with the syntax line rather than
        // reporting failure.
        assertTrue(server.dispatch(steve, "instaarmor"));
    }

    @ParameterizedTest
    @EnumSource(EquipmentSlot.class)
    void rightClickWearsArmourAndSwapsTheWornPieceBack(EquipmentSlot hand) throws Exception {
        load(null);
        // The first helmet goes into an empty slot, leaves AIR in the hand and plays no sound.
        assertTrue(rightClick(hand, DIAMOND_HELMET).isCancelled());
        assertEquals(DIAMOND_HELMET, steve.getHelmet().getType());
        assertEquals(AIR, held(hand).getType());
        assertNull(steve.sound);

        // A second helmet swaps with the worn one: the diamond helmet comes back into the same
        // hand, and the equip sound plays at volume 1 and pitch 1.
        assertTrue(rightClick(hand, IRON_HELMET).isCancelled());
        assertEquals(IRON_HELMET, steve.getHelmet().getType());
        assertEquals(DIAMOND_HELMET, held(hand).getType());
        assertEquals(Sound.ITEM_ARMOR_EQUIP_GENERIC, steve.sound);
        assertEquals(1.0f, steve.volume);
        assertEquals(1.0f, steve.pitch);

        // The elytra counts as a chest piece, and each piece lands in its own slot.
        rightClick(hand, ELYTRA);
        rightClick(hand, GOLDEN_LEGGINGS);
        rightClick(hand, LEATHER_BOOTS);
        assertEquals(ELYTRA, steve.getChestplate().getType());
        assertEquals(GOLDEN_LEGGINGS, steve.getLeggings().getType());
        assertEquals(LEATHER_BOOTS, steve.getBoots().getType());
    }

    @ParameterizedTest
    @EnumSource(EquipmentSlot.class)
    void rulesLeaveTheClickAlone(EquipmentSlot hand) throws Exception {
        // The off hand is enabled so that both parameter runs reach the other rules; the nether is
        // disabled, golden helmets are blacklisted and sound is off.
        load("Enable-Off-Hand: true\nDisabled-Worlds: [nether]\nBlacklisted-Armor: [GOLDEN_HELMET]\nSound:\n  Enabled: false\n");
        assertUntouched(server.click(steve, hand, IRON_HELMET, Action.LEFT_CLICK_AIR), hand, IRON_HELMET);
        assertUntouched(rightClick(hand, STONE), hand, STONE);
        assertUntouched(rightClick(hand, GOLDEN_HELMET), hand, GOLDEN_HELMET);
        // Permissions are denied per slot, and each denial stays in place for the rest of the
        // test.
        steve.permissions.put("instaarmor.boots", false);
        assertUntouched(rightClick(hand, IRON_BOOTS), hand, IRON_BOOTS);
        steve.permissions.put("instaarmor.chestplates", false);
        assertUntouched(rightClick(hand, IRON_CHESTPLATE), hand, IRON_CHESTPLATE);
        steve.world = "nether";
        assertUntouched(rightClick(hand, IRON_HELMET), hand, IRON_HELMET);

        steve.world = "world";
        // In creative mode the piece is worn while the hand still holds it, and with sound
        // disabled even the swap that follows is silent.
        steve.gameMode = GameMode.CREATIVE;
        rightClick(hand, IRON_HELMET);
        assertEquals(IRON_HELMET, steve.getHelmet().getType());
        assertEquals(IRON_HELMET, held(hand).getType());
        rightClick(hand, DIAMOND_HELMET);
        assertEquals(DIAMOND_HELMET, steve.getHelmet().getType());
        assertNull(steve.sound);
    }

    @Test
    void offHandClicksChangeNothingWhenDisabled() throws Exception {
        load("Enable-Off-Hand: false\n");
        assertUntouched(rightClick(OFF_HAND, IRON_HELMET), OFF_HAND, IRON_HELMET);
    }

    /**
     * Checks only the helmet and boots slots, so the chestplate case rests on the click not being
     * cancelled and the item staying in the hand.
     */
    private void assertUntouched(PlayerInteractEvent event, EquipmentSlot hand, Material material) {
        assertFalse(event.isCancelled());
        assertEquals(material, held(hand).getType());
        assertNull(steve.getHelmet());
        assertNull(steve.getBoots());
    }

    @Test
    void versionCarriesThePomVersion() throws Exception {
        load(null);
        // The expected text takes the project.version system property, which the test run must
        // set; without it the expectation ends in null.
        assertEquals("\u00a76\u00a7lVersion: \u00a77" + System.getProperty("project.version"), run("instaarmor version").get(0));
    }

    @Test
    void reloadAppliesTheEditedConfigOnlyWithPermission() throws Exception {
        load(null);
        // The saved file is edited after enabling, so only a reload can pick up the change.
        Files.write(new File(folder, "plugins/InstaArmor/config.yml").toPath(), Collections.singletonList("Blacklisted-Armor: [IRON_HELMET]"));
        assertEquals(Collections.singletonList("\u00a7cYou have insufficient permissions to execute this command!"), run("instaarmor reload"));
        // Still cancelled: the refused reload left the old config in force, and under it iron
        // helmets are worn.
        assertTrue(rightClick(HAND, IRON_HELMET).isCancelled());

        steve.permissions.put("instaarmor.reload", true);
        assertEquals(Collections.singletonList("\u00a7aInstaArmor configuration successfully reloaded!"), run("instaarmor reload"));
        // IRON_HELMET is now blacklisted, so the click is left alone even though a helmet is
        // already worn.
        assertFalse(rightClick(HAND, IRON_HELMET).isCancelled());
    }

    @Test
    void noOrAnUnknownArgumentGivesTheSyntaxLine() throws Exception {
        load(null);
        // The two syntax lines differ in the spaces around the bar, and each is asserted exactly
        // as sent.
        assertEquals(Collections.singletonList("\u00a7cInvalid command syntax! \u00a77/instaarmor <reload | version>"), run("instaarmor"));
        assertEquals(Collections.singletonList("\u00a7cInvalid command syntax! \u00a77/instaarmor <reload|version>"), run("instaarmor help"));
    }

    @Test
    void tabCompletionOffersReloadOnlyToThoseWhoMayRunIt() throws Exception {
        load(null);
        // A trailing space starts an empty first argument; a player who is not op is offered only
        // version, so the plug-in does not grant reload by default.
        assertEquals(Collections.singletonList("version"), server.tabComplete(steve, "instaarmor "));
        steve.op = true;
        assertEquals(Arrays.asList("version", "reload"), server.tabComplete(steve, "instaarmor "));
        assertEquals(Collections.singletonList("reload"), server.tabComplete(steve, "instaarmor re"));
        // Once the first argument is complete, nothing is offered for a second.
        assertEquals(Collections.emptyList(), server.tabComplete(steve, "instaarmor reload "));
    }
}
