// Stand-in for the maker's logon library: connection parameters for any ODBC data source.
package com.sybase.asa.logon;

import com.sybase.logon.AbstractConnectionInfo;

public class GenericConnectionInfo extends AbstractConnectionInfo
{
}
