// Stand-in for the maker's logon dialog: what a plug-in hands the host to build its logon dialog.
// The stand-in host shows no logon dialog, so what it is given is not kept.
package com.sybase.asa.logon;

public class LogonSource
{
    public void setClassLoader(ClassLoader loader)
    {
    }

    public void setHelpFolder(String folder, String prefix, String suffix)
    {
    }
}
