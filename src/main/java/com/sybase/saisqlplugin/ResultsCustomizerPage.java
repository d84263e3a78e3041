/*
 * Builds a Swing options page for the results settings of one connection and keeps its controls in
 * step with the plugin's per-connection preferences. The constructor creates the controls, puts
 * the three radio-button pairs into exclusive groups and lays everything out in four titled boxes
 * through group and row. It then calls rejectChanges so the page opens with the stored values.
 * acceptChanges writes each control back through the plugin's string and boolean setters, and
 * rejectChanges reads them again. Each radio pair is stored as one boolean, and the font choice as
 * its list index.
 */
package com.sybase.saisqlplugin;

import static com.sybase.saisqlplugin.CommandsCustomizerPage.labelled;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;

import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.ButtonGroup;
import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;

import sybase.isql.ISQLConnection;

/**
 * The Results options page: how results are displayed, styled and processed, and their font, each
 * control bound to a preference of the plugin for one connection.
 */
class ResultsCustomizerPage extends CustomizationPage implements Customizable
{
    /**
     * Every read and write on this page goes through this plugin and is keyed by _connection, so
     * two pages for different connections never share values.
     */
    private final SAISQLPlugin _plugin;
    private final ISQLConnection _connection;
    /**
     * Null until setCustomizerHost is called; the page only stores and returns it.
     */
    private CustomizerHost _host = null;

    /**
     * These three fields hold the preference text as typed; nothing on this page parses it as a
     * number.
     */
    private final JTextField _nullValue = new JTextField(10);
    private final JTextField _truncationLength = new JTextField(5);
    private final JTextField _maxDisplayRows = new JTextField(5);
    /**
     * DISPLAY_ALL_ROWS has no '&' in the default table, so labelled gives it mnemonic 0 and a
     * displayed index of -1, meaning no letter is underlined.
     */
    private final JCheckBox _displayAllRows = labelled(new JCheckBox(), "DISPLAY_ALL_ROWS");
    private final JCheckBox _showRowNumber = labelled(new JCheckBox(), "SHOW_ROW_NUMBER");
    /**
     * Only _text's state is stored, as showResultsAsText; _grids being selected is what Off means.
     */
    private final JRadioButton _grids = labelled(new JRadioButton(), "GRIDS");
    private final JRadioButton _text = labelled(new JRadioButton(), "TEXT");
    private final JCheckBox _autoRefetch = labelled(new JCheckBox(), "AUTO_REFETCH");
    private final JCheckBox _disableEditing = labelled(new JCheckBox(), "DISABLE_EDITING");
    private final JCheckBox _autoReleaseLocks = labelled(new JCheckBox(), "AUTO_RELEASE_LOCKS");
    /**
     * As with the style pair, only one button of each pair is stored: _eachStatement and
     * _allResultSets.
     */
    private final JRadioButton _lastStatement = labelled(new JRadioButton(), "SHOW_RESULTS_FROM_LAST_STATEMENT");
    private final JRadioButton _eachStatement = labelled(new JRadioButton(), "SHOW_RESULTS_FROM_EACH_STATEMENT");
    private final JRadioButton _firstResultSet = labelled(new JRadioButton(), "SHOW_FIRST_RESULT_SET");
    private final JRadioButton _allResultSets = labelled(new JRadioButton(), "SHOW_ALL_RESULT_SETS");
    /**
     * Assigned in the constructor because its items come from the bundle.
     */
    private final JComboBox<String> _font;

    /**
     * @param offerReleaseLocks whether the page offers AUTO_RELEASE_LOCKS
     */
    ResultsCustomizerPage(SAISQLPlugin plugin, ISQLConnection connection, boolean offerReleaseLocks)
    {
        super(SABundleBase.getBundle().getString("RESULTS_OPTIONS_PAGE_TITLE"));
        _plugin = plugin;
        _connection = connection;
        SABundleBase bundle = SABundleBase.getBundle();
        // The choice's index is what the resultsFont preference stores.
        _font = new JComboBox<String>(new String[] { bundle.getString("RST_SYSTEM_FONT"),
                                                     bundle.getString("RST_EDITOR_FONT"),
                                                     bundle.getString("RST_CUSTOM_FONT") });
        // A ButtonGroup deselects the other button when one is selected, which lets rejectChanges
        // turn on just the chosen button of each pair.
        ButtonGroup style = new ButtonGroup();
        style.add(_grids);
        style.add(_text);
        ButtonGroup statements = new ButtonGroup();
        statements.add(_lastStatement);
        statements.add(_eachStatement);
        ButtonGroup resultSets = new ButtonGroup();
        resultSets.add(_firstResultSet);
        resultSets.add(_allResultSets);
        // A hidden control still takes part in acceptChanges and rejectChanges, so
        // autoReleaseLocks is written back with whatever value was loaded.
        _autoReleaseLocks.setVisible(offerReleaseLocks);

        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        // The vertical BoxLayout stacks the boxes in call order. In the MAX_DISPLAY_ROWS row the
        // label's mnemonic goes to the text field, the first control, and the checkbox follows it
        // on the same line.
        group("DISPLAY_GROUP_BOX_TITLE",
              row("DISPLAY_NULL_VALUES_AS", _nullValue),
              row("TRUNCATION_LENGTH", _truncationLength),
              row("MAX_DISPLAY_ROWS", _maxDisplayRows, _displayAllRows),
              _showRowNumber);
        group("STYLE_GROUP_BOX_TITLE",
              new JLabel(bundle.getString("HOW_DO_YOU_WANT_RESULTS_DISPLAYED")),
              _grids, new JLabel(bundle.getString("GRIDS_EXPLANATION")),
              _text, new JLabel(bundle.getString("TEXT_EXPLANATION")));
        group("PROCESSING_GROUP_BOX_TITLE",
              _autoRefetch, _disableEditing, _autoReleaseLocks,
              new JLabel(bundle.getString("WHEN_EXECUTING_BATCHES")), _lastStatement, _eachStatement,
              new JLabel(bundle.getString("FOR_STATEMENTS_THAT_RETURN_MULTIPLE_RESULT_SETS")),
              _firstResultSet, _allResultSets);
        group("FONT_GROUP_BOX_TITLE", row("FONT", _font));
        // Runs last, once every control exists and the radio buttons are grouped.
        rejectChanges();
    }

    // Adds a box titled with the text of titleKey, holding the controls one to a line.
    private void group(String titleKey, JComponent... controls)
    {
        JPanel group = new JPanel();
        group.setLayout(new BoxLayout(group, BoxLayout.Y_AXIS));
        group.setBorder(BorderFactory.createTitledBorder(SABundleBase.getBundle().getString(titleKey)));
        for (JComponent control : controls)
        {
            // Wrapping each control in a leading-aligned FlowLayout line keeps it at its preferred
            // size at the left edge instead of leaving the BoxLayout to place it.
            JPanel line = new JPanel(new FlowLayout(FlowLayout.LEADING));
            line.add(control);
            group.add(line);
        }
        add(group);
    }

    // A label with the text of labelKey and the controls it names, on one line.
    private static JPanel row(String labelKey, JComponent... controls)
    {
        SABundleBase bundle = SABundleBase.getBundle();
        // For "&Truncation length:" the label shows "Truncation length:", its mnemonic is 'T' and
        // the underlined index is 0.
        JLabel label = new JLabel(bundle.getLabelText(labelKey));
        label.setDisplayedMnemonic(bundle.getMnemonic(labelKey));
        label.setDisplayedMnemonicIndex(bundle.getString(labelKey).indexOf('&'));
        // The mnemonic moves focus to controls[0], so every call must pass at least one control.
        label.setLabelFor(controls[0]);
        // A vertical gap of 0 keeps the rows from adding space of their own.
        JPanel row = new JPanel(new FlowLayout(FlowLayout.LEADING, 5, 0));
        row.add(label);
        for (JComponent control : controls)
        {
            row.add(control);
        }
        return row;
    }

    /**
     * Stores the controls in the plugin's preferences.
     */
    public void acceptChanges()
    {
        // Text is stored as typed, so an empty field stores an empty string rather than falling
        // back to the default.
        _plugin.setStringPreference(_connection, "nullValue", _nullValue.getText());
        _plugin.setStringPreference(_connection, "truncationLength", _truncationLength.getText());
        _plugin.setStringPreference(_connection, "maxDisplayRows", _maxDisplayRows.getText());
        _plugin.setBooleanPreference(_connection, "displayAllRows", _displayAllRows.isSelected());
        _plugin.setBooleanPreference(_connection, "showRowNumber", _showRowNumber.isSelected());
        _plugin.setBooleanPreference(_connection, "showResultsAsText", _text.isSelected());
        _plugin.setBooleanPreference(_connection, "autoRefetch", _autoRefetch.isSelected());
        _plugin.setBooleanPreference(_connection, "disableEditing", _disableEditing.isSelected());
        _plugin.setBooleanPreference(_connection, "autoReleaseLocks", _autoReleaseLocks.isSelected());
        _plugin.setBooleanPreference(_connection, "showResultsFromEachStatement", _eachStatement.isSelected());
        _plugin.setBooleanPreference(_connection, "showAllResultSets", _allResultSets.isSelected());
        // The index is stored as a decimal string; choosing "(Editor)" stores "1".
        _plugin.setStringPreference(_connection, "resultsFont", Integer.toString(_font.getSelectedIndex()));
    }

    /**
     * Puts the stored preferences back in the controls.
     */
    public void rejectChanges()
    {
        // getStringPreference falls back to the defaults, so a connection with nothing set shows
        // "(NULL)", "256" and "500".
        _nullValue.setText(_plugin.getStringPreference(_connection, "nullValue"));
        _truncationLength.setText(_plugin.getStringPreference(_connection, "truncationLength"));
        _maxDisplayRows.setText(_plugin.getStringPreference(_connection, "maxDisplayRows"));
        _displayAllRows.setSelected(_plugin.getBooleanPreference(_connection, "displayAllRows"));
        _showRowNumber.setSelected(_plugin.getBooleanPreference(_connection, "showRowNumber"));
        (_plugin.getBooleanPreference(_connection, "showResultsAsText") ? _text : _grids).setSelected(true);
        _autoRefetch.setSelected(_plugin.getBooleanPreference(_connection, "autoRefetch"));
        _disableEditing.setSelected(_plugin.getBooleanPreference(_connection, "disableEditing"));
        _autoReleaseLocks.setSelected(_plugin.getBooleanPreference(_connection, "autoReleaseLocks"));
        (_plugin.getBooleanPreference(_connection, "showResultsFromEachStatement")
                ? _eachStatement : _lastStatement).setSelected(true);
        (_plugin.getBooleanPreference(_connection, "showAllResultSets")
                ? _allResultSets : _firstResultSet).setSelected(true);
        // getIntPreference parses the stored string, and the default "0" selects "(System)".
        _font.setSelectedIndex(_plugin.getIntPreference(_connection, "resultsFont"));
    }

    /**
     * The page is its own single customization page.
     */
    public CustomizationPage[] getCustomizationPages()
    {
        return new CustomizationPage[] { this };
    }

    /**
     * Help opens with no owner window, and the plugin's showHelp returns true.
     */
    public boolean showCustomizerHelp(String topic_id)
    {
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
