package info.dalravik.kotlin.library.schedule.v1.models

import kotlinx.serialization.Serializable

/**
 * Only url is required; LinkSerializer reads type as UNKNOWN and title as "" when absent.
 */
@Serializable(with = LinkSerializer::class)
data class Link(
  val url: String,
  val type: ResourceType,
  val title: String
)
