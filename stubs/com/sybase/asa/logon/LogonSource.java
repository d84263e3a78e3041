// Stand-in for the maker's logon dialog: what a plug-in hands the host to build its logon dialog.
package com.sybase.asa.logon;

public class LogonSource
{
    private ClassLoader _classLoader;
    private String _helpFolder;

    public void setClassLoader(ClassLoader loader)
    {
        _classLoader = loader;
    }

    public void setHelpFolder(String folder, String prefix, String suffix)
    {
        _helpFolder = folder + prefix + suffix;
    }
}
