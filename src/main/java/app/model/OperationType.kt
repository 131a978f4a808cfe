package app.model

/**
 * The process that made an output file; its name is written into the output file name.
 */
enum class OperationType {
    Compressor,
    Converter,
    PhotoGrid
}
