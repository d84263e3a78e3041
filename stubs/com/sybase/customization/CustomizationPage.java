// Stand-in for the maker's customization framework: one option page, a panel with its title.
package com.sybase.customization;

import javax.swing.JPanel;

public class CustomizationPage extends JPanel
{
    private final String _title;

    public CustomizationPage(String title)
    {
        _title = title;
    }

    /** The title that the host shows the page under. */
    public String getTitle()
    {
        return _title;
    }
}
