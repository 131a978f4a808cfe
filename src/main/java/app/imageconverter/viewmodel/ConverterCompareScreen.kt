package app.imageconverter.viewmodel

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.ads2.AdManager
import app.billing.BillingManager
import app.conversion.ConverterViewModel
import com.misalio.imageconverter.data.dto.ImageData

/**
 * The original beside its converted copy (the view model's compare slots inputImage and
 * outputImage): preview, name, size and resolution. Glue: the first commit's compare content
 * (app/compare2/CompareHeaderContent, CompareInfoContent) needs composables not in the build.
 */
@Composable
fun ConverterCompareScreen(
    navController: NavController,
    converterViewModel: ConverterViewModel,
    mainViewModel: MainViewModel,
    adManager: AdManager,
    billingManager: BillingManager
) {
    val original by converterViewModel.inputImage.collectAsState()
    val result by converterViewModel.outputImage.collectAsState()
    ComparePair(navController, original, result)
}

@Composable
internal fun ComparePair(navController: NavController, original: ImageData, result: ImageData) {
    Column {
        TextButton(onClick = { navController.popBackStack() }) { Text("Back") }
        Row {
            listOf(original, result).forEach { image ->
                Column {
                    ImagePreview(image)
                    Text(image.displayName)
                    Text("${image.getSizeWithUnit()} · ${image.getResolution()}")
                }
            }
        }
    }
}
