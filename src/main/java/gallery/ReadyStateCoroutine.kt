package gallery

import androidx.compose.runtime.MutableState
import app.filter.ImageFilter
import kotlinx.coroutines.CoroutineScope

// ReadyStateCoroutine 클래스 - 조건 확인 및 상태 업데이트 로직
class ReadyStateCoroutine(
    private val stateFlow: MutableState<ImageFilter>,
    private val mutableState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    /**
     * Only ever sets the flag to true. It never resets it, so once a non-default filter is seen it
     * stays true.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // 값이 ImageFilter가 아닌 경우
        if (stateFlow.value != ImageFilter) {
            // 상태를 true로 업데이트
            mutableState.value = true
        }
    }
}
