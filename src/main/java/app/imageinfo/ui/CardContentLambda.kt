/*
 * Builds three composable content lambdas for card and scaffold slots. Each function takes values,
 * callbacks or MutableState holders and returns a lambda that draws nothing until the caller runs
 * it, inside a ColumnScope or with the scaffold's padding. The first lambda lays out two number
 * fields under their labels, with two buttons below, and sends every edit and click to the caller,
 * so it keeps no text of its own. The second shows a looping animation, a title and message, an
 * option button, a main button and a close icon. The third reads its MutableState holders while
 * composing, so a change to the preview, name, premium flag or ad recomposes it.
 */
package app.imageinfo.ui

import actions.StateLambda
import ads.NativeAdCard
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionResult
import com.airbnb.lottie.compose.LottieConstants
import com.google.android.gms.ads.nativead.NativeAd
import com.misalio.imageconverter.data.dto.ImageData
import components.InfoRow
import controls.OptionButton
import images.ImagePreview
import theme.AppColors
import theme.AppTextStyles
import widgets.AppButton

/**
 * Card content with two numeric inputs side by side and two action buttons below.
 */
fun CardContentLambda(
    widthText: String,
    onWidthChange: (String) -> Unit,
    heightText: String,
    onHeightChange: (String) -> Unit,
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Column(
        modifier = Modifier
            .background(AppColors.surface)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            text = stringResource(2131886387),
            style = AppTextStyles.title,
        )
        Spacer(Modifier.height(24.dp))
        // Each label takes weight 1f, so the header splits its width evenly, one half over each
        // number field below.
        Row(horizontalArrangement = Arrangement.Center) {
            Text(
                text = stringResource(2131886523),
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTextStyles.label,
            )
            Text(
                text = stringResource(2131886418),
                modifier = Modifier.weight(1f),
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTextStyles.label,
            )
        }
        Spacer(Modifier.height(12.dp))
        // Both fields take weight 1f, so they share evenly whatever width is left after the middle
        // text and the two 6dp gaps.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The field shows only widthText, so a keystroke appears only once the caller stores
            // it and passes the new text back. KeyboardType.Number only picks the soft keyboard,
            // so onWidthChange can still receive any string, including an empty one. The built-in
            // outline is made transparent and the border modifier draws the 44dp rounded outline
            // instead.
            OutlinedTextField(
                value = widthText,
                onValueChange = onWidthChange,
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, AppColors.outline, RoundedCornerShape(44.dp)),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppColors.textPrimary,
                    unfocusedTextColor = AppColors.textPrimary,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = AppColors.outline,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                ),
            )
            // The string sits between the two fields and takes only its own width, since it has no
            // weight.
            Text(
                text = stringResource(2131886524),
                color = AppColors.textPrimary,
                style = AppTextStyles.body,
            )
            // Mirrors the width field, with heightText as the value and edits sent to
            // onHeightChange.
            OutlinedTextField(
                value = heightText,
                onValueChange = onHeightChange,
                modifier = Modifier
                    .weight(1f)
                    .border(1.dp, AppColors.outline, RoundedCornerShape(44.dp)),
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                colors = OutlinedTextFieldDefaults.colors(
                    focusedTextColor = AppColors.textPrimary,
                    unfocusedTextColor = AppColors.textPrimary,
                    focusedContainerColor = Color.Transparent,
                    unfocusedContainerColor = Color.Transparent,
                    cursorColor = AppColors.outline,
                    focusedBorderColor = Color.Transparent,
                    unfocusedBorderColor = Color.Transparent,
                ),
            )
        }
        Spacer(Modifier.height(24.dp))
        Row(modifier = Modifier.fillMaxWidth()) {
            // This button passes two AppColors values by position. The second button names only
            // onClick and leaves the rest to AppButton's defaults.
            AppButton(
                Modifier.height(48.dp).weight(1f),
                stringResource(2131886368),
                AppColors.textPrimary,
                AppColors.background,
                onPrimaryClick,
            )
            // Both buttons take weight 1f, so they stay equal in width on either side of this 12dp
            // gap.
            Spacer(Modifier.width(12.dp))
            AppButton(
                Modifier.height(48.dp).weight(1f),
                stringResource(2131886459),
                onClick = onSecondaryClick,
            )
        }
    }
}

/**
 * Card content with an animation, a title, a message and actions, plus a close button in the top end corner.
 */
fun CardContentLambda(
    onClose: () -> Unit,
    title: String,
    message: String,
    compositionResult: LottieCompositionResult,
    onOptionClick: () -> Unit,
    onButtonClick: () -> Unit,
): @Composable ColumnScope.() -> Unit = {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The Box draws this column first and the IconButton after it, so the close button is
        // layered above the column. The column has no top padding, so the animation starts at the
        // card's top edge, under the close icon's corner.
        Column(
            modifier = Modifier
                .background(AppColors.surface)
                .padding(start = 24.dp, end = 24.dp, bottom = 24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Reading value here ties this lambda to the load result. Until the composition is
            // loaded the value is null and LottieAnimation draws nothing, then it recomposes once
            // the composition arrives.
            val composition = compositionResult.value
            // IterateForever keeps the 200dp animation looping for as long as the card stays in
            // composition.
            LottieAnimation(
                composition,
                Modifier.width(200.dp).height(200.dp),
                iterations = LottieConstants.IterateForever,
            )
            Text(
                text = title,
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTextStyles.title,
            )
            Spacer(Modifier.height(4.dp))
            Text(
                text = message,
                color = AppColors.textPrimary,
                textAlign = TextAlign.Center,
                style = AppTextStyles.message,
            )
            Spacer(Modifier.height(24.dp))
            Column(modifier = Modifier.fillMaxWidth()) {
                // The first argument is passed as null and the click goes straight to
                // onOptionClick.
                OptionButton(null, onOptionClick)
                Spacer(Modifier.height(12.dp))
                val buttonText = stringResource(2131886521)
                AppButton(
                    Modifier.fillMaxWidth().height(48.dp),
                    buttonText,
                    AppColors.onTextPrimary,
                    AppColors.textPrimary,
                    onButtonClick,
                )
            }
        }
        // Aligned TopEnd inside the Box with a 6.5dp inset from the top and end, so it overlays
        // the column content rather than taking space in its layout.
        IconButton(
            onClick = onClose,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = 6.5.dp, end = 6.5.dp),
        ) {
            Icon(Icons.Default.Close, contentDescription = null)
        }
    }
}

/**
 * Scaffold content showing the image preview, its name row and, without premium, a native ad.
 */
fun CardContentLambda(
    scrollState: ScrollState,
    nativeAd: MutableState<NativeAd?>,
    previewImage: MutableState<ImageData>,
    namedImage: MutableState<ImageData>,
    nameDialogState: MutableState<Boolean>,
    isPremium: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Column(
        modifier = Modifier
            .fillMaxSize()
            .padding(paddingValues)
            .verticalScroll(scrollState)
            .background(AppColors.background),
    ) {
        // Reading previewImage.value here means that assigning a new ImageData to the holder
        // recomposes the preview with the new uri.
        ImagePreview(previewImage.value.uri, null, Modifier.fillMaxWidth())
        Spacer(Modifier.height(16.dp))
        val label = stringResource(2131886406)
        val displayName = namedImage.value.displayName
        // remember has no keys, so the StateLambda is built on the first composition and kept. If
        // a different MutableState holder is passed later, the click still acts on the first one.
        val onNameClick = remember { StateLambda(nameDialogState, 15) }
        // The name comes from namedImage rather than previewImage, so the row and the preview can
        // show different images when the two holders differ.
        InfoRow(Modifier.padding(horizontal = 16.dp), label, displayName, onNameClick, false)
        Spacer(Modifier.height(16.dp))
        // The ad card shows only when the user is not premium and an ad is loaded. Both .value
        // reads happen in the same composition pass, so the cast receives the value that was just
        // checked for null.
        if (!isPremium.value) {
            val ad = nativeAd
            if (ad.value != null) {
                NativeAdCard(
                    ad.value as NativeAd,
                    Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                    true,
                )
            }
        }
    }
}
