// Stand-in for the host program's plug-in API: a plug-in's query plan viewer.
package sybase.isql;

public interface ISQLPlanViewer
{
}
