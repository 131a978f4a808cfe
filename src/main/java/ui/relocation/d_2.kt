/*
 * C0 calls m and then b on the requester's list with this node, and D0 calls only m; when n is
 * null, both do nothing, and z0 always returns false.
 */
package ui.relocation

class d_2 : V0.o_2() {

    var n: BringIntoViewRequesterImpl? = null

    override fun C0() {
        val requester = n
        if (requester is BringIntoViewRequesterImpl) {
            requester.a.m(this)
        }
        if (requester is BringIntoViewRequesterImpl) {
            requester.a.b(this)
        }
        n = requester
    }

    override fun D0() {
        val requester = n
        if (requester is BringIntoViewRequesterImpl) {
            requester.a.m(this)
        }
    }

    override fun z0(): Boolean {
        return false
    }
}
