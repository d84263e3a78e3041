/*
 * Builds the settings pages for an IQ connection. The list holds the results and commands pages,
 * then every page of an IQ-type query editor customizable. The update-checker pages follow when
 * update checks are possible. The finished list is stored in the inherited _pages field and also
 * returned.
 */
package com.sybase.saisqlplugin;

import com.sybase.asa.QueryEditor.QueryEditor;
import com.sybase.asa.QueryEditor.QueryEditorCustomizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.util.OEMSupport;

import ianywhere.updateService.UpdateServiceClient;

import java.util.ArrayList;

import sybase.isql.ISQLConnection;

class IQCustomizable extends SACustomizable
{
    IQCustomizable(ISQLConnection connection)
    {
        super(connection);
    }
    
    @Override
    protected SAISQLPlugin getPlugin()
    {
        // Returns the instance last created by the IQISQLPlugin constructor, and the pages built
        // below receive that instance.
        return IQISQLPlugin.getPlugin();
    }
    
    /**
     * Get the customization pages
     * 
     * @return the CustomizationPages for this plugin.
     */
    @Override
    public CustomizationPage[] getCustomizationPages()
    {
        SAISQLPlugin plugin = getPlugin();
        ArrayList<CustomizationPage> custom = new ArrayList<CustomizationPage>();

        custom.add(new ResultsCustomizerPage(plugin, _connection, true));
        custom.add(new CommandsCustomizerPage(plugin, _connection));

        // Each call creates a new query editor customizable and registers this object as its
        // listener, replacing the one held in the inherited field.
        _queryEditorCustomizable = QueryEditorCustomizable
                .createCustomizable(QueryEditor.DatabaseType.IQ);
        _queryEditorCustomizable.addCustomizerListener(this);
        CustomizationPage qeCustomizationPages[] = _queryEditorCustomizable
                .getCustomizationPages();

        for (int i = 0; i < qeCustomizationPages.length; i++)
        {
            custom.add(qeCustomizationPages[i]);
        }

        // Update pages are added only when the update service can check for updates and the OEM
        // settings enable it.
        if (UpdateServiceClient.canCheckForUpdates()
                && OEMSupport.getOEMSupport().getCheckForUpdates())
        {
            _updateChecker = SAUpdateService.getCustomizable();
            CustomizationPage otherCustomizationPages[] = _updateChecker
                    .getCustomizationPages();

            for (int i = 0; i < otherCustomizationPages.length; i++)
            {
                custom.add(otherCustomizationPages[i]);
            }
        }

        _pages = new CustomizationPage[custom.size()];

        custom.toArray(_pages);

        return _pages;
    }
}
