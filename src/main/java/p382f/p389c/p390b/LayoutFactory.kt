/*
 * Loads collage layouts from a JSON array. parseLayouts reads the text from disk when the path
 * exists there, and otherwise from the app's assets. It deserialises that text through a lazily
 * built Gson that picks subclasses by type label, then turns each info into a layout with
 * CollageLayoutParser. Read failures are printed and give empty text, so a missing or blank source
 * yields an empty list. Malformed JSON or a null parse result still throws.
 */
package p382f.p389c.p390b

import android.content.Context
import com.telvivo.grid.CollageLayoutParser
import com.telvivo.grid.lineInfo.CrossLineInfo
import com.telvivo.grid.lineInfo.CutAreaEqualPartDirectionLineInfo
import com.telvivo.grid.lineInfo.CutAreaEqualPartLineInfo
import com.telvivo.grid.lineInfo.CutAreaLineInfo
import com.telvivo.grid.lineInfo.LineInfo
import com.telvivo.grid.lineInfo.QueShotInfo
import com.telvivo.grid.lineInfo.SlantLineInfo
import com.telvivo.grid.lineInfo.StraightLineInfo
import com.telvivo.utils.RuntimeTypeAdapterFactory
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.charset.Charset
import java.util.ArrayList
import java.util.Objects
import kotlin.io.readText
import p382f.p389c.p391c.CollageLayout
import p382f.p389c.p391c.CollageLayoutInfo
import p382f.p389c.p392d.p393a.MaskLayout

open class LayoutFactory {

  // Reads from the file system if the path exists there, otherwise from the assets
  @Suppress("UNCHECKED_CAST")
  fun <T : CollageLayout> parseLayouts(context: Context, path: String): List<T> = run {
    var jsonData: String? = null

    if (File(path).exists()) {
      try {
        jsonData = readStreamText(FileInputStream(File(path)))
      } catch (fe: FileNotFoundException) {
        fe.printStackTrace()
      }
    } else {
      jsonData = context.readAssetText(path)
    }

    // This also covers the null left when opening the file throws FileNotFoundException after the
    // exists check.
    if (jsonData.isNullOrBlank()) {
      return emptyList()
    }

    // The TypeToken subclass keeps the generic list type at runtime. The registered factories then
    // choose each concrete subclass from its label.
    val layoutInfos = gson.fromJson<List<@JvmSuppressWildcards CollageLayoutInfo>>(jsonData,
      LayoutListType().type)
    val layouts = ArrayList<CollageLayout>(layoutInfos.size)

    for (info in layoutInfos) {
      val layout = CollageLayoutParser.createLayout(context, info)
      // A single null result throws a NullPointerException with this message, and the whole list
      // is lost.
      Objects.requireNonNull(layout, "Error parse")
      layouts.add(layout!!)
    }

    return layouts as List<T>
  }

  fun loadLayouts(context: Context, i: Int): List<CollageLayout> {
    // For example, i = 3 reads "json/collage_3.json". That normally comes from the assets, unless
    // a file exists at that relative path.
    return parseLayouts(context, "json/collage_$i.json")
  }

  /**
   * Any exception, including a missing asset, is printed and turned into an empty string.
   */
  private fun Context.readAssetText(path: String): String {
    return try {
      readStreamText(assets.open(path))
    } catch (e: Exception) {
      e.printStackTrace()
      ""
    }
  }

  /**
   * use closes the stream whether or not reading succeeds. The text is decoded as UTF-8 through an
   * 8192-character buffer.
   */
  private fun readStreamText(stream: InputStream): String {
    return try {
      stream.use {
        val reader =
          BufferedReader(InputStreamReader(stream, Charset.forName("UTF-8")), 8192)
        reader.readText()
      }
    } catch (e: Exception) {
      e.printStackTrace()
      ""
    }
  }

  private class LayoutListType : TypeToken<List<CollageLayoutInfo>>()

  /**
   * Built on the first parse and then reused by this factory instance.
   */
  private val gson by lazy { createGson() }

  // Registers the polymorphic layout and line info subtypes by their type labels
  fun createGson(): Gson {
    val gson = GsonBuilder()
    // This lets NaN and infinite floats be written out when serialising.
    gson.serializeSpecialFloatingPointValues()
    // Each registered label must match the type label in the JSON exactly as written, or that
    // entry cannot be deserialised.
    val layout = RuntimeTypeAdapterFactory.of(CollageLayoutInfo::class.java)
    layout.registerSubtype(MaskLayout.MaskLayoutInfo::class.java, "MaskLayout.Info")
    layout.registerSubtype(QueShotInfo::class.java, "QueShotInfo")
    gson.registerTypeAdapterFactory(layout)
    // A second factory handles the line infos nested inside layout infos, with their own set of
    // labels.
    val lineInfo = RuntimeTypeAdapterFactory.of(LineInfo::class.java)
    lineInfo.registerSubtype(CrossLineInfo::class.java, "LineInfo.CrossLineInfo")
    lineInfo.registerSubtype(CutAreaEqualPartDirectionLineInfo::class.java, "LineInfo.CutAreaEqualDirectionPartLineInfo")
    lineInfo.registerSubtype(CutAreaLineInfo::class.java, "LineInfo.CutAreaLineInfo")
    lineInfo.registerSubtype(SlantLineInfo::class.java, "LineInfo.SlantLineInfo")
    lineInfo.registerSubtype(StraightLineInfo::class.java, "LineInfo.StraightLineInfo")
    lineInfo.registerSubtype(CutAreaEqualPartLineInfo::class.java, "LineInfo.CutAreaEqualPartLineInfo")
    gson.registerTypeAdapterFactory(lineInfo)
    return gson.create()
  }
}
