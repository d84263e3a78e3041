// Stand-in for the maker's ODBC helpers: reads data sources from the odbc.ini file.
package com.sybase.asa.logon;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

public class ODBCUtils
{
    /** @return the Driver entry of the DSN, or null when there is no such DSN */
    public static String getDSNType(String dsn)
    {
        Map<String, String> section = getDSN(dsn);
        return section == null ? null : section.get("Driver");
    }

    /** @return the DSN's section of the file that ODBCINI names, else of ~/.odbc.ini; or null */
    public static Map<String, String> getDSN(String dsn)
    {
        String ini = System.getenv("ODBCINI");
        return readSection(ini != null ? new File(ini) : new File(System.getProperty("user.home"), ".odbc.ini"), dsn);
    }

    /** @return the section's entries, keys in any case; null when the file or section is missing */
    public static Map<String, String> readSection(File file, String section)
    {
        Map<String, String> result = null;
        boolean inSection = false;
        try
        {
            for (String line : Files.readAllLines(file.toPath()))
            {
                line = line.trim();
                int eq = line.indexOf('=');
                if (line.startsWith("["))
                {
                    inSection = line.equalsIgnoreCase("[" + section + "]");
                    if (inSection && result == null)
                        result = new TreeMap<String, String>(String.CASE_INSENSITIVE_ORDER);
                }
                else if (inSection && eq > 0 && !line.startsWith(";") && !line.startsWith("#"))
                {
                    result.put(line.substring(0, eq).trim(), line.substring(eq + 1).trim());
                }
            }
        }
        catch (IOException ex)
        {
            // An unreadable file holds no sections.
        }
        return result;
    }
}
