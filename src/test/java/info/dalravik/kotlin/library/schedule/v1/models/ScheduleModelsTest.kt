/*
 * Round-trips the schedule models through the default Json instance and pins down how their
 * serializers treat absent, unknown and default values. Missing optional fields read as null or as
 * defaults, and a missing url or value throws NullPointerException. Defaults stay out of the
 * output unless encodeDefaults is set.
 */
package info.dalravik.kotlin.library.schedule.v1.models

import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.threeten.bp.LocalDate
import org.threeten.bp.OffsetDateTime

class ScheduleModelsTest {

  @Test
  fun `generator reads every field and null for absent ones`() {
    val generator = Generator("schedule-tool", "2.1", "https://tool.example")
    val text = Json.encodeToString(generator)
    assertEquals(generator, Json.decodeFromString<Generator>(text))
    // An empty object gives all three fields null, so none of them is required.
    assertEquals(Generator(null, null, null), Json.decodeFromString<Generator>("{}"))
  }

  @Test
  fun `link reads url, type and title with defaults`() {
    assertEquals(
      Link("https://a.example/s.pdf", ResourceType.SLIDES, "Slides"),
      Json.decodeFromString<Link>("""{"url":"https://a.example/s.pdf","type":"slides","title":"Slides"}""")
    )
    assertEquals(Link("https://a.example", ResourceType.UNKNOWN, ""), Json.decodeFromString<Link>("""{"url":"https://a.example"}"""))
    // An unknown type name reads as UNKNOWN instead of failing the whole link.
    assertEquals(ResourceType.UNKNOWN, Json.decodeFromString<Link>("""{"url":"u","type":"podcast"}""").type)
  }

  @Test
  fun `link without url throws`() {
    assertThrows(NullPointerException::class.java) { Json.decodeFromString<Link>("""{"title":"t"}""") }
  }

  @Test
  fun `link leaves defaults out unless the encoder asks for them`() {
    val link = Link("u", ResourceType.UNKNOWN, "")
    assertEquals("""{"url":"u"}""", Json.encodeToString(link))
    // With encodeDefaults, UNKNOWN and the empty title are written, the type in lower case as
    // ResourceTypeSerializer writes it.
    assertEquals("""{"url":"u","type":"unknown","title":""}""", Json { encodeDefaults = true }.encodeToString(link))
    assertEquals("""{"url":"u","type":"web","title":"t"}""", Json.encodeToString(Link("u", ResourceType.WEB, "t")))
  }

  @Test
  fun `conference dates read and write their value`() {
    val date = ConferenceDate.Date(LocalDate.of(2024, 12, 27))
    // Date wraps its value in an object with a single value field instead of writing the bare
    // string.
    assertEquals("""{"value":"2024-12-27"}""", Json.encodeToString(date))
    assertEquals(date, Json.decodeFromString<ConferenceDate.Date>("""{"value":"2024-12-27"}"""))
    val text = """{"value":"2024-12-27T10:30:00+01:00"}"""
    val dateTime = Json.decodeFromString<ConferenceDate.DateTime>(text)
    assertEquals(ConferenceDate.DateTime(OffsetDateTime.parse("2024-12-27T10:30:00+01:00")), dateTime)
    // The written text matches the input exactly, because ISO_OFFSET_DATE_TIME keeps the :00
    // seconds.
    assertEquals(text, Json.encodeToString(dateTime))
  }

  @Test
  fun `conference dates without value throw`() {
    assertThrows(NullPointerException::class.java) { Json.decodeFromString<ConferenceDate.Date>("{}") }
    assertThrows(NullPointerException::class.java) { Json.decodeFromString<ConferenceDate.DateTime>("{}") }
  }
}
