/*
 * Checks the option pages that the IQ plugin gives the host: their titles and order, the group
 * title and icon, and how a page's controls reach the stored preferences. Changed controls are
 * stored only on acceptChanges, and rejectChanges puts the controls back to the stored values. The
 * button helper finds a control by the localized label text of a bundle key.
 */
package com.sybase.saisqlplugin;

import static org.junit.jupiter.api.Assertions.*;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;

import java.awt.Component;
import java.awt.Container;
import java.util.Arrays;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.ImageIcon;

import org.junit.jupiter.api.Test;

class OptionsPagesTest
{
    // The button on the page whose text is that of key.
    private static AbstractButton button(Container page, String key)
    {
        for (Component c : page.getComponents())
        {
            if (c instanceof AbstractButton
                    && ((AbstractButton) c).getText().equals(SABundleBase.getBundle().getLabelText(key)))
                return (AbstractButton) c;
            AbstractButton found = c instanceof Container ? button((Container) c, key) : null;
            if (found != null)
                return found;
        }
        return null;
    }

    @Test
    void iqPagesStoreChangesOnAcceptAndRestoreThemOnReject()
    {
        IQISQLPlugin plugin = new IQISQLPlugin();
        TestHost host = new TestHost();
        // Messages starts at 3, so bit 0, shown as the progress messages box, is set.
        plugin.setStringPreference(host, "messages", "3");
        Customizable customizable = plugin.getCustomizableObject(host);
        CustomizationPage[] pages = customizable.getCustomizationPages();
        SABundleBase bundle = SABundleBase.getBundle();
        assertEquals(List.of(bundle.getString("RESULTS_OPTIONS_PAGE_TITLE"),
                             bundle.getString("COMMANDS_OPTIONS_PAGE_TITLE"), "Query Editor (IQ)", "Updates"),
                     Arrays.stream(pages).map(CustomizationPage::getTitle).toList());
        assertEquals(plugin.getPluginName(), customizable.getCustomizationGroupTitle());
        // assertSame requires the plugin to return the same 16-pixel Image object that the group
        // icon wraps.
        assertSame(plugin.getPluginImage(16), ((ImageIcon) customizable.getCustomizationGroupIcon()).getImage());

        AbstractButton autoCommit = button(pages[1], "AUTO_COMMIT");
        AbstractButton progress = button(pages[1], "SHOW_PROGRESS_MESSAGES");
        AbstractButton text = button(pages[0], "TEXT");
        assertTrue(progress.isSelected());
        autoCommit.setSelected(true);
        progress.setSelected(false);
        text.setSelected(true);
        customizable.acceptChanges();
        assertEquals("On", plugin.getStringPreference(host, "autoCommit"));
        // Only bit 0 of messages belongs to the control.
        assertEquals(2, plugin.getIntPreference(host, "messages"));
        assertEquals("On", plugin.getStringPreference(host, "showResultsAsText"));

        autoCommit.setSelected(false);
        button(pages[0], "GRIDS").setSelected(true);
        // After reject, the controls show the stored values again: auto-commit is back on and text
        // results are selected rather than grids.
        customizable.rejectChanges();
        assertTrue(autoCommit.isSelected());
        assertTrue(text.isSelected());
    }
}
