package io.github.telvolin.instaarmor.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;

/** Colours chat messages written with placeholders. */
public enum Chat {
  MESSAGE;

  /** A placeholder: a {@code %} and one letter, which only marks the place. */
  private static final Pattern PLACEHOLDER = Pattern.compile("%[a-zA-Z]");

  /**
   * Sends the translated message to the sender.
   *
   * @see #translate(String, ChatColor...)
   */
  public void translateSend(final CommandSender sender, final String message, final ChatColor... colors) {
    sender.sendMessage(translate(message, colors));
  }

  /**
   * Replaces each placeholder, from left to right, with the next of the given colours.
   *
   * @param message The message holding the placeholders.
   * @param colors The colours, one for each placeholder.
   * @return The message with the colour codes in place of the placeholders.
   */
  public static String translate(final String message, final ChatColor... colors) {
    Matcher matcher = PLACEHOLDER.matcher(message);
    StringBuffer translated = new StringBuffer();
    int next = 0;
    while (next < colors.length && matcher.find()) {
      matcher.appendReplacement(translated, colors[next++].toString());
    }
    return matcher.appendTail(translated).toString();
  }
}
