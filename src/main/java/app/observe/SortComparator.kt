/*
 * Orders values by a rule chosen by kind: twelve numbered rules plus a byte-array rule for any
 * other kind. Each branch casts both arguments to the type its rule needs, so using a kind that
 * does not match the data throws ClassCastException.
 */
package app.observe

import D.c_2
import android.util.Size
import com.applovin.impl.r7_2
import com.applovin.impl.s7_2
import java.io.File
import java.util.Comparator

class SortComparator : Comparator<Any> {

    constructor(kind: Int) {
        this.kind = kind
    }

    val kind: Int

    override fun compare(a: Any, b: Any): Int {
        when (kind) {
            0 -> { val ca = a as c_2; val cb = b as c_2; return ca.a.compareTo(cb.a) }
            // Compares the spans b minus a, shorter span first; spans 3 and 7 give -4.
            1 -> { val pa = a as j9.j<*, *>; val pb = b as j9.j<*, *>; return (pa.b as Number).toInt() - (pa.a as Number).toInt() - ((pb.b as Number).toInt() - (pb.a as Number).toInt()) }
            2 -> { val pa = a as J0.P_2; val pb = b as J0.P_2; return pa.b.compareTo(pb.b) }
            3 -> { val sa = a as s7_2; val sb = b as s7_2; return r7_2.b(sa, sb) }
            // Only the integer before the first colon is compared; a prefix that is not a number
            // throws NumberFormatException.
            4 -> { val sa = a as String; val sb = b as String; val partsA = sa.split(":"); val partsB = sb.split(":"); return partsA[0].toInt() - partsB[0].toInt() }
            // The arguments are swapped, so the most recently modified file comes first.
            5 -> { val fa = a as File; val fb = b as File; return java.lang.Long.compare(fb.lastModified(), fa.lastModified()) }
            6 -> { val sa = a as q6.s0_2; val sb = b as q6.s0_2; return (sa as app.font2.G_2).a.compareTo((sb as app.font2.G_2).a) }
            7 -> { val fa = a as File; val fb = b as File; return fb.name.compareTo(fa.name) }
            // Only the first t6.a_2.f characters of each name count; a shorter name throws.
            8 -> { val fa = a as File; val fb = b as File; return fa.name.substring(0, t6.a_2.f).compareTo(fb.name.substring(0, t6.a_2.f)) }
            // Areas are multiplied as Long and reduced to their sign, so large sizes do not
            // overflow.
            9 -> { val ca = a as Size; val cb = b as Size; return java.lang.Long.signum(ca.width.toLong() * ca.height.toLong() - cb.width.toLong() * cb.height.toLong()) }
            // Ties on z are broken by comparing t().
            10 -> { val da = a as u1.D_2; val db = b as u1.D_2; val i = da.x.r.z; val i2 = db.x.r.z; return if (i == i2) da.t().compareTo(db.t()) else { i.compareTo(i2) } }
            // A missing entry for the key counts as 0.
            11 -> { val sa = a as B1.o_2; val sb = b as B1.o_2; val key = B1.r_2.o; val va = ((sa.d.a[key] ?: 0f) as Number).toFloat(); val vb = ((sb.d.a[key] ?: 0f) as Number).toFloat(); return va.compareTo(vb) }
            else -> {
                val aa = a as ByteArray; val ab = b as ByteArray
                // Equal lengths compare by the first differing signed byte, so 1,2 against 1,5
                // gives -3; otherwise the shorter array sorts first.
                if (aa.size == ab.size) { for (i in aa.indices) { val z = aa[i]; val x = ab[i]; if (z != x) return z - x }; return 0 }
                return aa.size - ab.size
            }
        }
    }
}
