// Stand-in for the host's query editor.
package com.sybase.asa.QueryEditor;

public class QueryEditor
{
    /** The kind of database the editor builds queries for. */
    public enum DatabaseType { SQL_ANYWHERE, IQ }
}
