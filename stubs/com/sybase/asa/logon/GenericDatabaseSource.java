// Stand-in for the maker's logon dialog: the logon source for any ODBC data source.
package com.sybase.asa.logon;

public class GenericDatabaseSource extends LogonSource
{
    /** @param type which variant of the dialog; the stand-in has no dialog */
    public GenericDatabaseSource(int type)
    {
    }
}
