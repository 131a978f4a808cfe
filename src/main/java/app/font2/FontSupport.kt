/*
 * Provides an abstract base for building typefaces from font resources, plus a companion of
 * standalone static helpers. The helpers cover turning an SSL session into an OkHttp handshake,
 * hit-testing lines in Compose text, finding the last element of an integer progression, and
 * classifying code points. They also cover pivoting GL matrices, nullable parcel writes, Android
 * permission and app-op checks, and index checks. No method keeps state between calls, so they can
 * be called in any order.
 */
package app.font2

import android.app.AppOpsManager
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Typeface
import android.net.Uri
import android.opengl.Matrix
import android.os.Binder
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.webkit.MimeTypeMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.TextLayoutResult
import androidx.core.app.AppOpsManagerCompat
import androidx.core.content.res.FontResourcesParserCompat
import androidx.core.graphics.TypefaceCompatUtil
import androidx.core.provider.FontsContractCompat
import java.io.File
import java.io.IOException
import java.security.cert.Certificate
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.SSLSession
import okhttp3.CipherSuite
import okhttp3.Handshake
import okhttp3.TlsVersion
import okhttp3.internal.immutableListOf

public abstract class FontSupport {
  public constructor() {
    // The map is created and immediately discarded.
    ConcurrentHashMap<Any, Any>()
  }

  public constructor(@Suppress("UNUSED_PARAMETER") variant: Int)

  public abstract fun createFromFontInfo(
    context: Context,
    entry: FontResourcesParserCompat.FontFamilyFilesResourceEntry?,
    resources: Resources,
    style: Int,
  ): Typeface?

  public abstract fun createFromFamilies(
    context: Context,
    fonts: Array<FontsContractCompat.FontInfo>,
    style: Int,
  ): Typeface?

  public open fun createFromCachedFile(
    context: Context,
    resources: Resources,
    resourceId: Int,
    path: String,
    style: Int,
  ): Typeface? {
    // A missing temp file makes the method return null without touching the resource.
    val lFile: File = TypefaceCompatUtil.getTempFile(context) ?: return null
    try {
      // The finally block deletes the temp file on every path after it was obtained: after
      // success, after a failed copy and after a caught RuntimeException.
      if (TypefaceCompatUtil.copyToFile(lFile, resources, resourceId)) {
        return Typeface.createFromFile(lFile.path)
      }
      return null
    } catch (e: RuntimeException) {
      return null
    } finally {
      lFile.delete()
    }
  }

  // Picks the font closest to the requested weight (bold flag) and italic flag.
  public open fun findBestFont(style: Int, fonts: Array<FontsContractCompat.FontInfo>): FontsContractCompat.FontInfo? {
    // Bit 1 of the style asks for bold (weight 700, else 400) and bit 2 for italic. For example,
    // style 3 wants weight 700 in italic.
    val targetWeight = if ((style and 1) == 0) 400 else 700
    val italic = (style and 2) != 0
    var best: FontsContractCompat.FontInfo? = null
    var bestScore = Int.MAX_VALUE
    for (font in fonts) {
      // Weight distances between fonts differ by at least 1, so doubling makes them differ by at
      // least 2. The italic mismatch, worth 1, therefore only decides between fonts equally far in
      // weight. With target 700 upright, weight 600 upright scores 200 while weight 700 italic
      // scores 1.
      val score = Math.abs(font.weight - targetWeight) * 2 + (if (font.isItalic == italic) 0 else 1)
      // The comparison is strict, so the earliest of equally scored fonts is kept; an empty array
      // returns null.
      if (best == null || bestScore > score) {
        best = font
        bestScore = score
      }
    }
    return best
  }

  public companion object {
    @JvmStatic
    @Throws(IOException::class)
    public fun handshakeOf(session: SSLSession): Handshake {
      val emptyCertificates: List<Certificate> = emptyList()
      // Checks run in order: a null cipher suite throws IllegalStateException, and a NULL cipher
      // suite throws IOException before the protocol is read.
      val cipherSuite: String = session.cipherSuite ?: throw IllegalStateException("cipherSuite == null")
      if (cipherSuite == "TLS_NULL_WITH_NULL_NULL" || cipherSuite == "SSL_NULL_WITH_NULL_NULL") {
        throw IOException("cipherSuite == $cipherSuite")
      }
      val suite = CipherSuite.forJavaName(cipherSuite)
      val protocol: String = session.protocol ?: throw IllegalStateException("tlsVersion == null")
      if ("NONE" == protocol) {
        throw IOException("tlsVersion == NONE")
      }
      val tlsVersion = TlsVersion.forJavaName(protocol)
      var peerCertificatesCopy: List<Certificate>
      // An unverified peer yields an empty peer certificate list instead of failing the handshake.
      try {
        val peerCertificates = session.peerCertificates
        if (peerCertificates != null) {
          peerCertificatesCopy = immutableListOf(*peerCertificates)
        } else {
          peerCertificatesCopy = emptyCertificates
        }
      } catch (e: SSLPeerUnverifiedException) {
        peerCertificatesCopy = emptyCertificates
      }
      val localCertificates = session.localCertificates
      return Handshake.get(
        tlsVersion,
        suite,
        peerCertificatesCopy,
        if (localCertificates != null) immutableListOf(*localCertificates) else emptyCertificates,
      )
    }

    // Returns the line under the position, or -1 when the position lies outside the text (with touch slop).
    @JvmStatic
    public fun lineAtPosition(paragraph: MultiParagraph, position: Offset, viewConfiguration: ViewConfiguration?): Int {
      // Without a view configuration the slop is 0, so only points strictly inside the text bounds
      // map to a line.
      val touchSlop: Float = viewConfiguration?.touchSlop ?: 0.0f
      val line = paragraph.getLineForVerticalPosition(position.y)
      // The point belongs to the line only if its y lies in the line's top..bottom span and
      // its x lies in -touchSlop..paragraph.width + touchSlop, with each limit widened by
      // touchSlop. Otherwise the result is -1, even though a line was already picked.
      if (!(position.y < paragraph.getLineTop(line) - touchSlop) && !(position.y > paragraph.getLineBottom(line) + touchSlop) &&
        !(position.x < -touchSlop) && !(position.x > paragraph.width + touchSlop)
      ) {
        return line
      }
      return -1
    }

    @JvmStatic
    public fun firebaseMessagingPreferences(context: Context): SharedPreferences {
      val applicationContext = context.applicationContext
      // Falls back to the given context when it has no application context; mode 0 opens the file
      // as private to the app.
      return (applicationContext ?: context).getSharedPreferences("com.google.firebase.messaging", 0)
    }

    @JvmStatic
    public fun progressionLastElement(start: Int, end: Int, step: Int): Int {
      // When the range is empty in the step's direction (start >= end for a positive step), end is
      // returned unchanged.
      var last = end
      if (step > 0) {
        if (start < end) {
          // Kotlin's % keeps the sign of the dividend, so each remainder is shifted into 0 until
          // step before subtracting.
          val endRemainder = end % step
          val endMod = if (endRemainder < 0) endRemainder + step else endRemainder
          val startRemainder = start % step
          val difference = (endMod - (if (startRemainder < 0) startRemainder + step else startRemainder)) % step
          // For start 0, end 10, step 3: endMod 1, startMod 0, difference 1, so last is 9,
          // matching 0, 3, 6, 9.
          last -= if (difference < 0) difference + step else difference
        }
      } else {
        if (step >= 0) {
          throw IllegalArgumentException("Step is zero.")
        }
        if (start > end) {
          // For start 10, end 0, step -3: negatedStep 3, startMod 1, endMod 0, difference 1, so
          // last is 1, matching 10, 7, 4, 1.
          val negatedStep = -step
          val startRemainder = start % negatedStep
          val startMod = if (startRemainder < 0) startRemainder + negatedStep else startRemainder
          val endRemainder = end % negatedStep
          val difference = (startMod - (if (endRemainder < 0) endRemainder + negatedStep else endRemainder)) % negatedStep
          last += if (difference < 0) difference + negatedStep else difference
        }
      }
      return last
    }

    @JvmStatic
    public fun indexSegment(index: Int, shift: Int): Int {
      // Takes the five bits above shift, always 0 to 31. For example, index 100 with shift 5 gives
      // 3.
      return (index shr shift) and 0x1f
    }

    // Connector, dash, start, end, other punctuation and initial/final quotes.
    @JvmStatic
    public fun isPunctuation(codePoint: Int): Boolean {
      val type = Character.getType(codePoint)
      return type == 23 || type == 20 || type == 22 || type == 30 || type == 29 || type == 24 || type == 21
    }

    // Whitespace including the no-break space.
    @JvmStatic
    public fun isWhitespace(codePoint: Int): Boolean {
      return Character.isWhitespace(codePoint) || codePoint == 160
    }

    // Whitespace that is neither a line/paragraph separator nor a line feed.
    @JvmStatic
    public fun isNonLineBreakingWhitespace(codePoint: Int): Boolean {
      // Line feed is excluded by its code point, on top of the two character type checks.
      if (isWhitespace(codePoint)) {
        val type = Character.getType(codePoint)
        if (type != 14 && type != 13 && codePoint != 10) {
          return true
        }
      }
      return false
    }

    // Rotates the matrix around the center of the unit square.
    @JvmStatic
    public fun preRotate(matrix: FloatArray, degrees: Float) {
      // android.opengl.Matrix composes each call on the right of the existing matrix. So a point
      // is first moved by -0.5, then rotated about z, then moved back, and only then transformed
      // by the original matrix.
      Matrix.translateM(matrix, 0, 0.5f, 0.5f, 0.0f)
      Matrix.rotateM(matrix, 0, degrees, 0.0f, 0.0f, 1.0f)
      Matrix.translateM(matrix, 0, -0.5f, -0.5f, 0.0f)
    }

    // Flips the matrix vertically around the center of the unit square.
    @JvmStatic
    public fun preVerticalFlip(matrix: FloatArray) {
      // For example, y 0.2 maps to 0.8 and y 0.5 stays put, while x is untouched.
      Matrix.translateM(matrix, 0, 0.0f, 0.5f, 0.0f)
      Matrix.scaleM(matrix, 0, 1.0f, -1.0f, 1.0f)
      Matrix.translateM(matrix, 0, -0.0f, -0.5f, 0.0f)
    }

    @JvmStatic
    public fun windowBounds(coordinates: LayoutCoordinates): Rect {
      // Only the top-left and bottom-right corners of the window bounds are mapped back into local
      // coordinates, and the rectangle is built from those two points.
      val bounds = coordinates.boundsInWindow()
      val topLeft = coordinates.windowToLocal(Offset(bounds.left, bounds.top))
      val bottomRight = coordinates.windowToLocal(Offset(bounds.right, bounds.bottom))
      return Rect(topLeft.x, topLeft.y, bottomRight.x, bottomRight.y)
    }

    @JvmStatic
    public fun writeNullableParcelable(parcel: Parcel, parcelable: Parcelable?) {
      if (parcelable != null) {
        // The leading 1 or 0 marker must be read first by the reader to know whether a parcelable
        // follows; flags are passed as 0.
        parcel.writeInt(1)
        parcelable.writeToParcel(parcel, 0)
      } else {
        parcel.writeInt(0)
      }
    }

    @JvmStatic
    public fun checkPixelsPositive(px: Int) {
      if (px <= 0) {
        throw IllegalArgumentException("px must be > 0.")
      }
    }

    @JvmStatic
    public fun isBidiBoundary(layout: TextLayoutResult, offset: Int): Boolean {
      val line = layout.getLineForOffset(offset)
      // At the line's start or end offset, the paragraph direction is compared instead, so offset -
      // 1 is never consulted there.
      return if (offset != layout.getLineStart(line) && offset != layout.getLineEnd(line, false)) {
        // The run directions are enum values, so the identity comparison acts as equality.
        layout.getBidiRunDirection(offset) !== layout.getBidiRunDirection(offset - 1)
      } else {
        layout.getParagraphDirection(offset) !== layout.getBidiRunDirection(offset)
      }
    }

    @JvmStatic
    public fun checkCallingOrSelfPermission(context: Context, permission: String): Int {
      // The package name is supplied only for calls from this process; otherwise checkPermission
      // looks up packages by uid.
      val packageName = if (Binder.getCallingPid() == android.os.Process.myPid()) context.packageName else null
      return checkPermission(context, permission, Binder.getCallingPid(), Binder.getCallingUid(), packageName)
    }

    @JvmStatic
    public fun checkElementIndex(index: Int, size: Int) {
      // Valid indexes run from 0 to size - 1, so size 0 rejects every index.
      if (index < 0 || index >= size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
      }
    }

    // Returns 0 when granted, -1 when the permission is denied and -2 when the app op is denied.
    @JvmStatic
    public fun checkPermission(context: Context, permission: String, pid: Int, uid: Int, packageName: String?): Int {
      // A result of -1 from the context means the permission itself is denied, and no app op is
      // consulted.
      if (context.checkPermission(permission, pid, uid) == -1) {
        return -1
      }
      // A permission with no matching app op counts as granted.
      val op = AppOpsManagerCompat.permissionToOp(permission) ?: return 0
      var callingPackage = packageName
      if (callingPackage == null) {
        // With no known package for the uid the result is denied; otherwise the first listed
        // package is used.
        val packagesForUid = context.packageManager.getPackagesForUid(uid)
        if (packagesForUid == null || packagesForUid.size <= 0) {
          return -1
        }
        callingPackage = packagesForUid[0]
      }
      val myUid = android.os.Process.myUid()
      val ownPackageName = context.packageName
      var mode: Int
      // This branch runs only when the uid and package are this app's own. From API 29 the op is
      // checked for the calling uid first. Only if that gives 0 is it checked again for this uid
      // with this context's op package name.
      if (myUid == uid && Objects.equals(ownPackageName, callingPackage)) {
        if (Build.VERSION.SDK_INT >= 29) {
          val appOpsManager: AppOpsManager = context.getSystemService(AppOpsManager::class.java)!!
          mode = appOpsManager.checkOpNoThrow(op, Binder.getCallingUid(), callingPackage)
          if (mode == 0) {
            mode = appOpsManager.checkOpNoThrow(op, uid, context.opPackageName)
          }
        } else {
          mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, callingPackage)
        }
      } else {
        mode = AppOpsManagerCompat.noteProxyOpNoThrow(context, op, callingPackage)
      }
      // Any app-op mode other than 0 becomes -2.
      return if (mode != 0) -2 else 0
    }

    @JvmStatic
    public fun checkPositionIndex(index: Int, size: Int) {
      // Unlike checkElementIndex, index == size is allowed, the position just after the last
      // element.
      if (index < 0 || index > size) {
        throw IndexOutOfBoundsException("index: $index, size: $size")
      }
    }

    @JvmStatic
    public fun checkRangeIndexes(fromIndex: Int, toIndex: Int, size: Int) {
      // Bounds are checked before order. With fromIndex 5, toIndex 3 and size 4, this check passes
      // and the next throws IllegalArgumentException; with fromIndex -1 an
      // IndexOutOfBoundsException is thrown first.
      if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException(
          "fromIndex: $fromIndex, toIndex: $toIndex, size: $size",
        )
      }
      if (fromIndex > toIndex) {
        throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
      }
    }

    @JvmStatic
    public fun checkSelfPermission(context: Context, permission: String): Int {
      // Passing this process's own pid, uid and package name sends the check into the own-app
      // branch of checkPermission.
      return checkPermission(
        context, permission, android.os.Process.myPid(), android.os.Process.myUid(), context.packageName,
      )
    }

    @JvmStatic
    public fun isSameValue(first: Int, second: Int): Boolean {
      return first == second
    }
  }
}
