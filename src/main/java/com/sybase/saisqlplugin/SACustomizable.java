/*
 * Gathers the plugin's option pages for a customizer dialog and passes the dialog's accept or
 * reject on to them. getCustomizationPages builds the list in a set order: results, commands,
 * query-editor pages, then update-checking pages when both update checks allow them. It stores
 * that list and the query-editor and update customizables in fields. acceptChanges and
 * rejectChanges read those fields, so getCustomizationPages has to run first. The group icon and
 * title come from the shared plugin instance.
 */
package com.sybase.saisqlplugin;

import com.sybase.asa.QueryEditor.QueryEditor;
import com.sybase.asa.QueryEditor.QueryEditorCustomizable;
import com.sybase.customization.Customizable;
import com.sybase.customization.CustomizationPage;
import com.sybase.customization.CustomizerHost;
import com.sybase.util.OEMSupport;

import ianywhere.updateService.UpdateServiceClient;

import java.awt.Image;
import java.util.ArrayList;

import javax.swing.Icon;
import javax.swing.ImageIcon;

import sybase.isql.ISQLConnection;

/**
 * Implementation of the Customizable interface that collects the plugin's
 * customization pages (results, commands, query editor and, if available,
 * update checking) and forwards accepted or rejected changes to them.
 */
class SACustomizable implements Customizable, QueryEditorCustomizable.Listener 
{
    /**
     * Connection handed to the results and commands pages each time the pages are built.
     */
    protected ISQLConnection _connection;
    private CustomizerHost _host=null;
    
    private ImageIcon _icon=null;
    protected CustomizationPage[] _pages=null;
    
    protected QueryEditorCustomizable _queryEditorCustomizable = null;
    /**
     * Stays null unless update checking is offered; acceptChanges and rejectChanges test it before
     * use.
     */
    protected Customizable _updateChecker = null;

    SACustomizable(ISQLConnection connection)
    {
        _connection=connection;
    }

    protected SAISQLPlugin getPlugin()
    {
        return SAISQLPlugin.getPlugin();
    }
    
    public CustomizationPage[] getCustomizationPages()
    {
        SAISQLPlugin plugin = getPlugin();
        
        ArrayList al = new ArrayList();
        
        al.add(new ResultsCustomizerPage(plugin,_connection,true));
        al.add(new CommandsCustomizerPage(plugin,_connection));
        
        // Every call creates a new query-editor customizable and registers this object as its
        // listener, replacing the field's earlier value.
        _queryEditorCustomizable = QueryEditorCustomizable.createCustomizable( QueryEditor.DatabaseType.SQL_ANYWHERE );
        _queryEditorCustomizable.addCustomizerListener(this);
        CustomizationPage [] queryEditorPages = _queryEditorCustomizable.getCustomizationPages();

        for (int i=0; i<queryEditorPages.length; i++ )
            al.add(queryEditorPages[i]);

        // Both checks must pass: the update client must be able to check, and the OEM settings
        // must enable it. Otherwise no update pages are added and _updateChecker is not
        // reassigned.
        if (    UpdateServiceClient.canCheckForUpdates()
             && OEMSupport.getOEMSupport().getCheckForUpdates() ) 
        {
            _updateChecker = SAUpdateService.getCustomizable();
            CustomizationPage [] updateCheckerPages = _updateChecker.getCustomizationPages();
            
            for ( int i=0; i<updateCheckerPages.length; i++ )
                al.add(updateCheckerPages[i]);
        }
        
        
        CustomizationPage[] pages= new CustomizationPage[al.size()];
        al.toArray(pages);
        
        // Kept so that acceptChanges and rejectChanges reach the same page objects the host shows.
        _pages = pages;
        return pages;
    }

    public boolean showCustomizerHelp(String topic_id)
    {
        LocalHelpManager.showHelp(null,topic_id,false);
        // Always reports the topic as handled, whatever the help manager did.
        return(true);
    }
    
    public Icon getCustomizationGroupIcon()
    {
        // The icon is built once from the 16-pixel plugin image and reused afterward.
        if (_icon == null)
        {
            Image image=getPlugin().getPluginImage(16);
            _icon= new ImageIcon(image);
        }
        return(_icon);
    }
    
    public String getCustomizationGroupTitle()
    {
        return getPlugin().getPluginName();
    }
    
    public void acceptChanges()
    {
        // Only pages that also implement Customizable are told to commit; the others are skipped.
        for (int i=0; i < _pages.length; i++)
        {
            if (_pages[i] instanceof Customizable)
                ((Customizable)_pages[i]).acceptChanges();
        }
        
        // Requires getCustomizationPages to have run, since this field is assigned only there.
        _queryEditorCustomizable.acceptChanges();
        
        if ( _updateChecker != null )
        {
            _updateChecker.acceptChanges();
        }
    }
    
    public void rejectChanges()
    {
        // Mirrors acceptChanges in the same order: first the Customizable pages, then the query
        // editor, then the update checker if present.
        for (int i = 0; i < _pages.length; i++)
        {
            if (_pages[i] instanceof Customizable)
                ((Customizable)_pages[i]).rejectChanges();
        }
        
        _queryEditorCustomizable.rejectChanges();
        
        if ( _updateChecker != null )
        {
            _updateChecker.rejectChanges();
        }
    }

    public CustomizerHost getCustomizerHost()
    {
        return(_host);
    }

    public void setCustomizerHost(CustomizerHost host)
    {
        _host=host;
    }
}
