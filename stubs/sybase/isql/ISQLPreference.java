// Stand-in for the host program's plug-in API: a plug-in preference, its id and default value.
package sybase.isql;

public class ISQLPreference
{
    private final String _id;
    private final String _defaultValue;

    public ISQLPreference(String id, String defaultValue)
    {
        _id = id;
        _defaultValue = defaultValue;
    }

    public String getID()
    {
        return _id;
    }

    public String getDefaultValue()
    {
        return _defaultValue;
    }
}
