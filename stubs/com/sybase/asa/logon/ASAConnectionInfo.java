// Stand-in for the maker's logon library: connection parameters for the maker's own servers.
package com.sybase.asa.logon;

import com.sybase.logon.AbstractConnectionInfo;

public class ASAConnectionInfo extends AbstractConnectionInfo
{
}
