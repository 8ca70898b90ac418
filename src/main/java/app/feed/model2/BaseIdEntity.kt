/*
 * Serializable base type for combined feed elements, carrying a baseId that defaults to 0.
 */
package app.feed.model2

import java.io.Serializable

abstract class BaseIdEntity(val baseId: Long = 0): Serializable
