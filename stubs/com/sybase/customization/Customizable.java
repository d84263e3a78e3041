// Stand-in for the maker's customization framework: a group of option pages that a host shows.
package com.sybase.customization;

import javax.swing.Icon;

public interface Customizable
{
    CustomizationPage[] getCustomizationPages();
    boolean showCustomizerHelp(String topicID);
    Icon getCustomizationGroupIcon();
    String getCustomizationGroupTitle();
    void acceptChanges();
    void rejectChanges();
    CustomizerHost getCustomizerHost();
    void setCustomizerHost(CustomizerHost host);
}
