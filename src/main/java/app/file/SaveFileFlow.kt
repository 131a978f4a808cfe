package app.file

import android.content.Context
import app.events.ConversionEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import java.io.File

/**
 * Saves the PDF file into Documents/ImageConverter; emits Success or Failure once collected.
 */
fun saveFileFlow(context: Context, fileName: String, file: File): Flow<ConversionEvent> =
    flow { DocumentSaveCoroutine(context, fileName, file) }
