package app.settings.json

import D9.j

import F.n_2

import Q8.a_2

import R.e_2

import W9.c_2

import Z9.K_2

import java.io.IOException

class JsonResponseConverter<T>(private val kType: j) : a_2<K_2, T?> {

    companion object {
        private val json = e_2.i {
            c = true
            a = true
            b = false
            e = true
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Throws(IOException::class)
    override fun convert(value: K_2?): T? = value.use {
        it?.string()?.let { string ->
            json.a(n_2.R(c_2.d.b, kType), string) as T
        }
    }
}
