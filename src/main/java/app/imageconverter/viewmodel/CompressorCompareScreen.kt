package app.imageconverter.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.NavController
import app.ads2.AdManager
import app.album.CompressViewModel
import app.billing.BillingManager

/**
 * The original beside its compressed copy (the view model's inputFirst and outputImage): preview,
 * name, size and resolution.
 */
@Composable
fun CompressorCompareScreen(
    navController: NavController,
    compressorViewModel: CompressViewModel,
    mainViewModel: MainViewModel,
    adManager: AdManager,
    billingManager: BillingManager
) {
    val original by compressorViewModel.inputFirst.collectAsState()
    val result by compressorViewModel.outputImage.collectAsState()
    ComparePair(navController, original, result)
}
