package app.zennoto.model

/** A row of the store's feature list: its label and whether it shows as included. */
interface OptionItem {
    val title: String
    val selected: Boolean
}
