package com.sybase.saisqlplugin;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;

import javax.swing.AbstractButton;
import javax.swing.BoxLayout;
import javax.swing.Icon;
import javax.swing.JCheckBox;

import sybase.isql.ISQLConnection;

/**
 * The Commands options page: commits and progress messages, each control bound to a preference
 * of the plugin for one connection.
 */
class CommandsCustomizerPage extends CustomizationPage implements Customizable
{
    private final SAISQLPlugin _plugin;
    private final ISQLConnection _connection;
    private CustomizerHost _host = null;

    /**
     * Field initializers run after the superclass constructor and before the body below, so each
     * box has its text and mnemonic before it is added.
     */
    private final JCheckBox _autoCommit = labelled(new JCheckBox(), "AUTO_COMMIT");
    private final JCheckBox _commitOnExit = labelled(new JCheckBox(), "COMMIT_ON_EXIT");
    private final JCheckBox _showProgressMessages = labelled(new JCheckBox(), "SHOW_PROGRESS_MESSAGES");

    CommandsCustomizerPage(SAISQLPlugin plugin, ISQLConnection connection)
    {
        super(SABundleBase.getBundle().getString("COMMANDS_OPTIONS_PAGE_TITLE"));
        _plugin = plugin;
        _connection = connection;
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(_autoCommit);
        add(_commitOnExit);
        add(_showProgressMessages);
        // Last, so that the boxes start from this connection's stored values and not unchecked.
        rejectChanges();
    }

    /**
     * Gives the button the text of key, the letter after its '&' being the mnemonic.
     */
    static <T extends AbstractButton> T labelled(T button, String key)
    {
        SABundleBase bundle = SABundleBase.getBundle();
        button.setText(bundle.getLabelText(key));
        button.setMnemonic(bundle.getMnemonic(key));
        // Underline the marked letter, not the first one like it.
        button.setDisplayedMnemonicIndex(bundle.getString(key).indexOf('&'));
        return button;
    }

    /**
     * Stores the controls in the plugin's preferences.
     */
    public void acceptChanges()
    {
        _plugin.setBooleanPreference(_connection, "autoCommit", _autoCommit.isSelected());
        _plugin.setBooleanPreference(_connection, "commitOnExit", _commitOnExit.isSelected());
        // The control owns bit 0 of "messages"; the other bits are kept.
        int messages = _plugin.getIntPreference(_connection, "messages") & ~0x1;
        _plugin.setStringPreference(_connection, "messages",
                Integer.toString(messages | (_showProgressMessages.isSelected() ? 0x1 : 0)));
    }

    /**
     * Puts the stored preferences back in the controls.
     */
    public void rejectChanges()
    {
        _autoCommit.setSelected(_plugin.getBooleanPreference(_connection, "autoCommit"));
        _commitOnExit.setSelected(_plugin.getBooleanPreference(_connection, "commitOnExit"));
        _showProgressMessages.setSelected((_plugin.getIntPreference(_connection, "messages") & 0x1) != 0);
    }

    public CustomizationPage[] getCustomizationPages()
    {
        return new CustomizationPage[] { this };
    }

    public boolean showCustomizerHelp(String topic_id)
    {
        // Help opens with no owner window; the plugin's showHelp always returns true.
        return _plugin.showHelp(null, topic_id);
    }

    public Icon getCustomizationGroupIcon()
    {
        return null;
    }

    public String getCustomizationGroupTitle()
    {
        return getTitle();
    }

    public CustomizerHost getCustomizerHost()
    {
        return _host;
    }

    public void setCustomizerHost(CustomizerHost host)
    {
        _host = host;
    }
}
