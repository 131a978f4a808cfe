package app.imageconverter.viewmodel

import androidx.lifecycle.ViewModel
import app.file.MediaManager

/**
 * The view model the whole NavHost shares. repository is the app's MediaManager.
 */
class MainViewModel(val repository: MediaManager = MediaManager()) : ViewModel()
