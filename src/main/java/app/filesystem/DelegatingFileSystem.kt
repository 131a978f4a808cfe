/*
 * Wraps another file system and passes calls b and c straight to it. Call a returns null, or the
 * delegate's metadata unchanged when its d field is null; otherwise it builds a new f_2 from the
 * same fields in the same order.
 */
package app.filesystem

import f2.f_2
import na.H_2
import na.m_2
import na.t_2
import na.u_2
import na.y_2

/**
 * File system that forwards every call to [delegate].
 */
class DelegatingFileSystem(
    delegate: u_2
) : m_2() {

    val delegate: m_2 = delegate

    override fun a(path: y_2): f_2? {
        val metadata = delegate.a(path) ?: return null
        val symlinkTarget = metadata.d ?: return metadata
        return f_2(
            metadata.b,
            metadata.c,
            symlinkTarget,
            metadata.e,
            metadata.f,
            metadata.g,
            metadata.h,
            metadata.i
        )
    }

    override fun b(file: y_2): t_2 = delegate.b(file)

    override fun c(file: y_2): H_2 = delegate.c(file)

    override fun toString(): String = "${DelegatingFileSystem::class.simpleName}($delegate)"
}
