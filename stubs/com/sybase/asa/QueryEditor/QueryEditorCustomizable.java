// Stand-in for the host's query editor options: one blank page, nothing to store.
package com.sybase.asa.QueryEditor;

import com.sybase.customization.CustomizationPage;

public class QueryEditorCustomizable
{
    /** Told of changes to the editor's options; the stand-in has none to tell. */
    public interface Listener
    {
    }

    private final QueryEditor.DatabaseType _type;

    private QueryEditorCustomizable(QueryEditor.DatabaseType type)
    {
        _type = type;
    }

    public static QueryEditorCustomizable createCustomizable(QueryEditor.DatabaseType type)
    {
        return new QueryEditorCustomizable(type);
    }

    public void addCustomizerListener(Listener listener)
    {
    }

    public CustomizationPage[] getCustomizationPages()
    {
        return new CustomizationPage[] { new CustomizationPage("Query Editor (" + _type + ")") };
    }

    public void acceptChanges()
    {
    }

    public void rejectChanges()
    {
    }
}
