package com.sybase.saisqlplugin;

import java.util.ListResourceBundle;
import java.util.ResourceBundle;

/**
 * Base of the plugin's tables of user interface text: SABundle holds the default (English) text,
 * and each SABundle_<locale> the same keys for its locale.
 */
public abstract class SABundleBase extends ListResourceBundle
{
    /**
     * Returns the table for the default locale, or SABundle where no table matches it.
     */
    public static SABundleBase getBundle()
    {
        // The cast holds only while every table found for a locale extends SABundleBase; any other
        // bundle under this name fails with ClassCastException.
        return (SABundleBase) ResourceBundle.getBundle(SABundle.class.getName());
    }

    /**
     * Returns the text for key with each {n} replaced by args[n].
     */
    public String getFormattedString(String key, Object... args)
    {
        // An unknown key throws MissingResourceException.
        String text = getString(key);
        // Plain replacement: MessageFormat would read the quotes around '{0}' in the file prompts
        // as an escape and leave the argument out.
        for (int i = 0; i < args.length; i++)
        {
            // For example "Could not save the plan.\n{0}" with one argument puts that argument on
            // the second line. A {n} with no args[n] stays as it is, and extra args are ignored.
            text = text.replace("{" + i + "}", String.valueOf(args[i]));
        }
        return text;
    }

    /**
     * Returns the text for key as a control shows it, without the '&' that marks its mnemonic.
     */
    String getLabelText(String key)
    {
        return getString(key).replaceFirst("&", "");
    }

    /**
     * Returns the mnemonic of key's text, the letter after its '&', or 0 when it has none.
     */
    char getMnemonic(String key)
    {
        String text = getString(key);
        int amp = text.indexOf('&');
        // A trailing '&' has no letter after it and also gives 0.
        return amp >= 0 && amp + 1 < text.length() ? text.charAt(amp + 1) : 0;
    }
}
