/*
 * Describes which TLS versions and cipher suites a connection may use, stored as arrays of names
 * in which null means no restriction. The static initializer builds specs through
 * ConnectionSpecBuilder and keeps two of them as constants: modernTls, with all sixteen suites and
 * TLS 1.3 and 1.2, and cleartext, which has TLS off. supportsSocket checks a spec against an
 * SSLSocket's enabled protocols and suites. javaCipherSuites and javaTlsVersions turn the name
 * arrays into typed lists for toString. equals and hashCode look at the arrays and allEnabled only
 * when tls is true.
 */
package app.http;

import collections.CollectionsKt;

import comparisons.NaturalOrder;

import offsets.OffsetUtils;

import util.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

import javax.net.ssl.SSLSocket;

public final class ConnectionSpec {
    /**
     * Lists the nine restricted suites followed by the seven compatible ones, and this order is
     * the order handed to the builders.
     */
    private static final CipherSuite[] allSuite = new CipherSuite[]{
            CipherSuite.RESTRICTED_SUITE_1,
            CipherSuite.RESTRICTED_SUITE_2,
            CipherSuite.RESTRICTED_SUITE_3,
            CipherSuite.RESTRICTED_SUITE_4,
            CipherSuite.RESTRICTED_SUITE_5,
            CipherSuite.RESTRICTED_SUITE_6,
            CipherSuite.RESTRICTED_SUITE_7,
            CipherSuite.RESTRICTED_SUITE_8,
            CipherSuite.RESTRICTED_SUITE_9,
            CipherSuite.COMPATIBLE_SUITE_1,
            CipherSuite.COMPATIBLE_SUITE_2,
            CipherSuite.COMPATIBLE_SUITE_3,
            CipherSuite.COMPATIBLE_SUITE_4,
            CipherSuite.COMPATIBLE_SUITE_5,
            CipherSuite.COMPATIBLE_SUITE_6,
            CipherSuite.COMPATIBLE_SUITE_7,

        };

    private static final CipherSuite[] restrictedSuite = new CipherSuite[]{
            CipherSuite.RESTRICTED_SUITE_1,
            CipherSuite.RESTRICTED_SUITE_2,
            CipherSuite.RESTRICTED_SUITE_3,
            CipherSuite.RESTRICTED_SUITE_4,
            CipherSuite.RESTRICTED_SUITE_5,
            CipherSuite.RESTRICTED_SUITE_6,
            CipherSuite.RESTRICTED_SUITE_7,
            CipherSuite.RESTRICTED_SUITE_8,
            CipherSuite.RESTRICTED_SUITE_9,
        };

    public static final ConnectionSpec modernTls;
    public static final ConnectionSpec cleartext;


    static {
        ConnectionSpecBuilder restrictedBuilder = new ConnectionSpecBuilder();
        // Arrays.copyOf with the full length of 9 gives the builder a copy of the whole array
        // rather than the static array itself.
        restrictedBuilder.cipherSuites((CipherSuite[]) Arrays.copyOf(restrictedSuite, 9));
        restrictedBuilder.tlsVersions(new TlsVersion[] {
                TlsVersion.TLS_1_3,
                TlsVersion.TLS_1_2,
        });
        restrictedBuilder.enableTlsExtensions();
        restrictedBuilder.build();

        ConnectionSpecBuilder modernBuilder = new ConnectionSpecBuilder();
        // Sixteen is the length of allSuite, so every suite is copied.
        modernBuilder.cipherSuites((CipherSuite[]) Arrays.copyOf(allSuite, 16));
        modernBuilder.tlsVersions(new TlsVersion[] {
                TlsVersion.TLS_1_3,
                TlsVersion.TLS_1_2,
        });
        modernBuilder.enableTlsExtensions();
        modernTls = modernBuilder.build();

        ConnectionSpecBuilder compatibleBuilder = new ConnectionSpecBuilder();
        compatibleBuilder.cipherSuites((CipherSuite[]) Arrays.copyOf(allSuite, 16));
        // Unlike the other two builders, this one also allows TLS 1.1 and 1.0.
        compatibleBuilder.tlsVersions(new TlsVersion[] {
                TlsVersion.TLS_1_3,
                TlsVersion.TLS_1_2,
                TlsVersion.TLS_1_1,
                TlsVersion.TLS_1_0,
        });
        compatibleBuilder.enableTlsExtensions();
        compatibleBuilder.build();

        // A non-TLS spec with both arrays null; every spec with tls false is equal to it and
        // hashes to 17.
        cleartext = new ConnectionSpec(false, false, null, null);
    }


    /**
     * When false, supportsSocket rejects every socket, and equals, hashCode and toString ignore
     * the other fields.
     */
    public final boolean tls;
    /**
     * Compared in equals and printed by toString under the label supportsTlsExtensions.
     */
    public final boolean allEnabled;
    /**
     * Cipher suite names; null means any suite enabled on the socket is accepted.
     */
    public final String[] cipherSuites;
    public final String[] tlsVersions;

    public ConnectionSpec(
            boolean tls,
            boolean allEnabled,
            String[] cipherSuites,
            String[] tlsVersions
    ) {
        this.tls = tls;
        this.allEnabled = allEnabled;
        this.cipherSuites = cipherSuites;
        this.tlsVersions = tlsVersions;
    }

    /**
     * Maps each name through CipherSuite.Companion.forName, in array order, into a read-only list,
     * or returns null when no suites are set.
     */
    public final List javaCipherSuites() {
        String[] suite = cipherSuites;
        List p0;

        if (suite == null) {
            p0 = null;
        } else {
            ArrayList arrayList = new ArrayList<>(suite.length);
            String[] suite2 = suite;
            int index = 0;

            for (index = 0; index < suite.length; index++) {
                String str = suite2[index];
                CipherSuite cipherSuite = CipherSuite.Companion.forName(str);
                arrayList.add(cipherSuite);
            }

            p0 = CollectionsKt.toList(arrayList);
        }

        return p0;
    }


    /**
     * Checks in this order: tls must be on; then, if versions are set, at least one must appear
     * among the socket's enabled protocols; then, if suites are set, at least one must match the
     * socket's enabled suites. A spec whose versions share no entry with the socket returns false
     * before any suites are examined.
     */
    public final boolean supportsSocket(SSLSocket sslSocket) {
        if (!tls) {
            return false;
        }

        String[] versions = tlsVersions;
        if (versions != null) {
            String[] enabledProtocols = sslSocket.getEnabledProtocols();
            // Protocol names are compared in natural string order, while suites below use
            // CipherSuite.NAME_ORDER.
            if (!Util.hasIntersection(NaturalOrder.INSTANCE, versions, enabledProtocols)) {
                return false;
            }
        }

        String[] suites = cipherSuites;
        if (suites == null) {
            return true;
        }

        String[] enabledSuites = sslSocket.getEnabledCipherSuites();
        return Util.hasIntersection(CipherSuite.NAME_ORDER, suites, enabledSuites);
    }

    /**
     * Converts each version name through OffsetUtils.tlsVersionFor, keeping array order; null
     * versions give null, which toString prints as [all enabled].
     */
    public final List javaTlsVersions() {
        String[] versions = tlsVersions;
        List p0;
        if (versions == null) {
            p0 = null;
        } else {
            ArrayList<TlsVersion> arrayList = new ArrayList<>(versions.length);
            int size = 0;

            while (size < versions.length) {
                String str = versions[size];
                TlsVersion p1 = OffsetUtils.tlsVersionFor(str);
                arrayList.add(p1);
                size++;
            }
            p0 = CollectionsKt.toList(arrayList);
        }

        return p0;
    }


    @Override
    public boolean equals(Object o) {
        boolean p0;

        // The instanceof test runs first, so null and other types give false before the identity
        // check.
        if (!(o instanceof ConnectionSpec)) {
            p0 = false;
        } else if (o == this) {
            p0 = true;
        } else {
            ConnectionSpec spec = (ConnectionSpec) o;


            if (tls == spec.tls) {
                // Two specs with tls false are equal whatever their arrays and allEnabled hold.
                if (!tls) {
                    p0 = true;
                } else if (!Arrays.equals(cipherSuites, ( spec.cipherSuites))) {
                    p0 = false;
                } else if (!Arrays.equals(tlsVersions, (spec.tlsVersions))) {
                    p0 = false;
                } else if (allEnabled == spec.allEnabled) {
                    p0 = true;
                } else {
                    p0 = false;
                }
            } else {
                p0 = false;
            }

            return p0;
        }

        return p0;
    }

    @Override
    public int hashCode() {
        // Non-TLS specs keep 17, which matches equals treating all of them as equal.
        int i = 17;
        if (tls) {
            String[] cipherSuites = this.cipherSuites;
            if (cipherSuites == null) {
                i = 0;
            } else {
                i = Arrays.hashCode(cipherSuites);
            }
            // Worked example: with both arrays null and allEnabled true, i becomes (0 + 527) * 31
            // = 16337, and the next step gives 16337 * 31 + 0 = 506447.
            i = (i + 527) * 31;
            String[] strArr = this.tlsVersions;
            int versionsHash;
            if (strArr == null) {
                versionsHash = 0;
            } else {
                versionsHash = Arrays.hashCode(strArr);
            }
            // 1 ^ flag gives 0 when allEnabled is true and 1 when it is false.
            i = ((i + versionsHash) * 31) + (1 ^ (this.allEnabled ? 1 : 0));

        }
        return i;
    }


    @Override
    public String toString() {
        String str;
        if (!this.tls) {
            str = "ConnectionSpec()";
        } else {
            // Null arrays are printed as [all enabled].
            str = "ConnectionSpec(cipherSuites=" + Objects.toString(javaCipherSuites(), "[all enabled]") + ", tlsVersions=" + Objects.toString(javaTlsVersions(), "[all enabled]") + ", supportsTlsExtensions=" + this.allEnabled + ')';
        }
        return str;
    }

}
