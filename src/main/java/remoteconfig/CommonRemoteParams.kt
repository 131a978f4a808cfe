package remoteconfig

import config.RemoteParam

/**
 * Remote-config parameters shared with the core module (anonymised placeholder keys).
 */
object CommonRemoteParams {
    val remoteParam1 = RemoteParam("commonRemoteParam1", "")
    val remoteParam2 = RemoteParam("commonRemoteParam2", "")
    val remoteParam3 = RemoteParam("commonRemoteParam3", "")
    val remoteParam4 = RemoteParam("commonRemoteParam4", "")
}
