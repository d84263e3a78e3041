// Stand-in for the maker's logon dialog: the logon source for IQ servers.
package com.sybase.asa.logon;

public class IQDatabaseSource extends LogonSource
{
}
