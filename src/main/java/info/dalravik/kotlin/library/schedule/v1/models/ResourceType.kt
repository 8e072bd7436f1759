package info.dalravik.kotlin.library.schedule.v1.models

/**
 * The type of a link or attachment. UNKNOWN stands for a type that is absent or names no other.
 */
enum class ResourceType {
  UNKNOWN,
  SLIDES,
  PAPER,
  WEB,
  BLOG,
  ARTICLE,
  MEDIA,
  RELATED,
  ACTIVITYPUB
}
