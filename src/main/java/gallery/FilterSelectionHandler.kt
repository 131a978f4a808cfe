package gallery

import app.model.ConverterSettings
import app.model.SizeFilter

// FilterSelectionHandler 클래스 - 필터 선택 로직 처리
class FilterSelectionHandler(
    private val viewModel: MediaViewModel,
    private val switchIndex: Int
) : (Any?) -> Unit {

    /**
     * p0 must match the type for switchIndex (Int, ConverterSettings or SizeFilter). Any other
     * type throws ClassCastException at the cast.
     */
    override fun invoke(p0: Any?) {
        // Every switchIndex other than 0 or 1 is handled as a size-filter selection.
        when (this.switchIndex) {
            // 0: 인덱스가 바뀌었을 때 (탭 선택)
            0 -> {
                val index = p0 as Int
                // This must be written before updateDisplayedImages, which reads tabIndexState to
                // pick the list.
                viewModel.tabIndexState.value = index // 현재 선택된 탭 인덱스 업데이트
                viewModel.updateDisplayedImages() // 표시할 이미지 목록 업데이트
            }

            // 1: ConverterSettings 필터가 선택되었을 때
            1 -> {
                val mimeFilter = p0 as ConverterSettings
                // This must be set first, because applyMimeFilter reads selectedFilterState rather
                // than taking the filter as an argument.
                viewModel.selectedFilterState.value = mimeFilter // 선택된 필터 상태 업데이트
                viewModel.applyMimeFilter() // 필터 적용
            }

            // 2: SizeFilter가 선택되었을 때
            else -> {
                // Names are parsed on every selection. An image whose name yields no ORIGINAL_SIZE
                // entry never matches a filter other than All.
                val sizeFilter = p0 as SizeFilter

                // 1. 크기 필터 상태 업데이트
                viewModel.sortOrderState.value = sizeFilter

                // 2. 현재 선택된 필터 가져오기
                val currentSizeFilter = viewModel.sortOrderState.value

                // 3. 이미지 목록(recentImages)에서 필터를 적용하여 새로운 목록을 생성
                val finalFilteredImages = if (currentSizeFilter == SizeFilter.All) {
                    // 필터가 모두(All)일 경우, 전체 목록 사용
                    viewModel.recentImages
                } else {
                    // 그 외에는 ORIGINAL_SIZE 값으로 필터링
                    viewModel.recentImages.filter { imageData ->
                        // 이미지 데이터의 displayName을 파일명 메타데이터 파싱 함수를 사용해 Map으로 변환
                        val metaDataMap = viewModel.mediaManager.parseFileNameMetadata(imageData.displayName)

                        // "ORIGINAL_SIZE" 키의 값이 필터의 값({@code currentSizeFilter.value})과
                        // 일치하는지 확인
                        metaDataMap["ORIGINAL_SIZE"] == currentSizeFilter.value
                    }
                }

                // 4. 결과 목록 상태 업데이트
                viewModel.sizeFilteredImagesState.value = finalFilteredImages
            }
        }
    }
}
