/*
 * Declares an empty TeachersFeature class with no members or behaviour.
 */
package app.classinfo.network

class TeachersFeature
