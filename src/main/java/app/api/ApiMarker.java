/*
 * Declares an empty interface that inherits BaseMarker's members and adds none.
 */
package app.api;

import base.BaseMarker;

public interface ApiMarker extends BaseMarker
{

}
