package io.github.telvolin.instaarmor.utils;

import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Sets;

import org.bukkit.Material;

/** Contains some utility methods for {@link Material}. */
public final class MaterialUtils {

  /** A set containing all possible helmet materials. */
  private static final ImmutableSet<Material> HELMET_MATERIALS =
      Sets.immutableEnumSet(
          Material.LEATHER_HELMET,
          Material.GOLDEN_HELMET,
          Material.CHAINMAIL_HELMET,
          Material.IRON_HELMET,
          Material.DIAMOND_HELMET,
          Material.TURTLE_HELMET);

  /** A set containing all possible chestplate materials. */
  private static final ImmutableSet<Material> CHESTPLATE_MATERIALS =
      Sets.immutableEnumSet(
          Material.LEATHER_CHESTPLATE,
          Material.GOLDEN_CHESTPLATE,
          Material.CHAINMAIL_CHESTPLATE,
          Material.IRON_CHESTPLATE,
          Material.DIAMOND_CHESTPLATE,
          Material.ELYTRA);

  /** A set containing all possible leggings materials. */
  private static final ImmutableSet<Material> LEGGINGS_MATERIALS =
      Sets.immutableEnumSet(
          Material.LEATHER_LEGGINGS,
          Material.GOLDEN_LEGGINGS,
          Material.CHAINMAIL_LEGGINGS,
          Material.IRON_LEGGINGS,
          Material.DIAMOND_LEGGINGS);

  /** A set containing all possible boots materials. */
  private static final ImmutableSet<Material> BOOTS_MATERIALS =
      Sets.immutableEnumSet(
          Material.LEATHER_BOOTS,
          Material.GOLDEN_BOOTS,
          Material.CHAINMAIL_BOOTS,
          Material.IRON_BOOTS,
          Material.DIAMOND_BOOTS);

  /**
   * Checks whether the given {@link Material} is a helmet.
   *
   * @param material The {@link Material} to check.
   * @return {@code true}, if the given {@link Material} can be used to create a helmet or {@code
   *     false}, if not.
   */
  public static boolean isHelmet(final Material material) {
    // TURTLE_HELMET counts here as well as the five material tiers. A null material gives false
    // rather than an exception, because the backing enum set reports no null member.
    return HELMET_MATERIALS.contains(material);
  }

  /**
   * Checks whether the given {@link Material} is a chestplate.
   *
   * @param material The {@link Material} to check.
   * @return {@code true}, if the given {@link Material} can be used to create a chestplate or
   *     {@code false}, if not.
   */
  public static boolean isChestplate(final Material material) {
    // ELYTRA is in this set, so this returns true for it as well as for the five chestplates;
    // callers treat it as chest-slot gear. The four sets share no member, so at most one of these
    // checks is true for any material.
    return CHESTPLATE_MATERIALS.contains(material);
  }

  /**
   * Checks whether the given {@link Material} is a leggings.
   *
   * @param material The {@link Material} to check.
   * @return {@code true}, if the given {@link Material} can be used to create a leggings or {@code
   *     false}, if not.
   */
  public static boolean isLeggings(final Material material) {
    // Only the five tiered leggings match; every other material, or null, gives false.
    return LEGGINGS_MATERIALS.contains(material);
  }

  /**
   * Checks whether the given {@link Material} is a boots.
   *
   * @param material The {@link Material} to check.
   * @return {@code true}, if the given {@link Material} can be used to create a boots or {@code
   *     false}, if not.
   */
  public static boolean isBoots(final Material material) {
    // Only the five tiered boots match; every other material, or null, gives false.
    return BOOTS_MATERIALS.contains(material);
  }
}
