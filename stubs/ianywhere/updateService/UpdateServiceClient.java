// Stand-in for the update service: always available, with one blank options page.
package ianywhere.updateService;

import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;

import javax.swing.Icon;

public class UpdateServiceClient implements Customizable
{
    private CustomizerHost _host;

    public static boolean canCheckForUpdates()
    {
        return true;
    }

    public CustomizationPage[] getCustomizationPages()
    {
        return new CustomizationPage[] { new CustomizationPage(getCustomizationGroupTitle()) };
    }

    public boolean showCustomizerHelp(String topicID)
    {
        return false;
    }

    public Icon getCustomizationGroupIcon()
    {
        return null;
    }

    public String getCustomizationGroupTitle()
    {
        return "Updates";
    }

    public void acceptChanges()
    {
    }

    public void rejectChanges()
    {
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
