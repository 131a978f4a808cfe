package app.album

/**
 * App composables moved verbatim out of w4/ComposeHelpers.kt (picker: image grid with selection bar and the sort sheet).
 * They need screen classes no one has written yet, so this file stays out of the build.
 */
object AlbumComposables {
        @JvmStatic
        fun ImageGrid(
            modifier: V0.p_2?,
            images: List<*>,
            selected: Set<*>,
            onItemSelected: w9.c_2,
            onSelectionConfirmed: w9.c_2,
            selectionEnabled: Boolean,
            onPrimaryAction: w9.a_2,
            onSecondaryAction: w9.a_2,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(-577013341)
            if ((changed and 0x1c00) == 0) {
                composer.i(onItemSelected)
            }
            if ((0xe000 and changed) == 0) {
                composer.i(onSelectionConfirmed)
            }
            if ((0x70000 and changed) == 0) {
                composer.h(selectionEnabled)
            }
            if ((0x380000 and changed) == 0) {
                composer.i(onPrimaryAction)
            }
            if ((0x1c00000 and changed) == 0) {
                composer.i(onSecondaryAction)
            }
            val companion = V0.m_2.c
            val columnPolicy = t0.t_2.a(t0.k.c, V0.b_2.m, composer, 0)
            val columnHash = composer.P
            val columnLocals = composer.n()
            val columnMaterialized = V0.a_2.d(composer, companion)
            val nodeFactory = u1.i_2.b
            if (composer.a !is J0.e_2) {
                J0.d_2.M()
            }
            composer.b0()
            if (composer.O) {
                composer.m(nodeFactory)
            } else {
                composer.k0()
            }
            J0.d_2.Z(composer, columnPolicy, u1.i_2.f)
            J0.d_2.Z(composer, columnLocals, u1.i_2.e)
            val setCompositeHash = u1.i_2.i
            if (composer.O || composer.N() != columnHash) {
                com.mbridge.msdk.activity.a_2.p(columnHash, composer, columnHash, setCompositeHash)
            }
            J0.d_2.Z(composer, columnMaterialized, u1.i_2.c)
            val columnScope = t0.w_2.a
            val gridCells = v0.a_2(3)
            val gridModifier = t0.w_2.a(columnScope, androidx.compose.foundation.layout.c_2.b(companion, 1.0f), 1.0f)
            // The same 3f value is passed for both arrangements of the grid.
            val spacing = 3f
            u.W_2.c(
                gridCells, gridModifier, null, null, false, t0.k.g(spacing), t0.k.g(spacing), null, false,
                a8.r_2(images, onSecondaryAction, selected, selectionEnabled, onPrimaryAction, onItemSelected, 0),
                composer, 1769472, 412
            )
            // The bottom block is shown only while selected is non-empty.
            androidx.compose.animation.a_2.b(
                !selected.isEmpty(),
                null,
                m0.B_2.a(null, 0.4f, 1),
                m0.B_2.b(n0.d_2.i(250, 0, null, 6), 2),
                null,
                R0.f_2.b(1867834261, a8.y_2(selected, onSelectionConfirmed, 0), composer),
                composer,
                1600518,
                18
            )
            composer.q(true)
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = a8.s_2(
                    companion, images, selected, onItemSelected, onSelectionConfirmed, selectionEnabled,
                    onPrimaryAction, onSecondaryAction, changed, 0
                )
            }
        }

        @JvmStatic
        fun SortOptionsSheet(
            modifier: V0.p_2?,
            selectedSort: O7.k,
            onSortSelected: w9.c_2,
            onClose: w9.a_2,
            composer: J0.q_2,
            changed: Int
        ) {
            composer.Z(1740888714)
            // changed or 6 gives the modifier slot a value that never blocks skipping.
            var dirty = changed or 6
            if ((changed and 0x70) == 0) {
                dirty = dirty or (if (composer.g(selectedSort)) 32 else 16)
            }
            if ((changed and 0x380) == 0) {
                dirty = dirty or (if (composer.i(onSortSelected)) 256 else 128)
            }
            if ((changed and 0x1c00) == 0) {
                dirty = dirty or (if (composer.i(onClose)) 2048 else 1024)
            }
            val usedModifier: V0.p_2?
            if ((dirty and 0x16db) == 1170 && composer.D()) {
                composer.S()
                usedModifier = modifier
            } else {
                val companion = V0.m_2.c
                val sheetModifier = androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.c_2.c(companion), E8.a_2.a, c1.J_2.a
                )
                val centerHorizontally = V0.b_2.n
                val topArrangement = t0.k.c
                val sheetPolicy = t0.t_2.a(topArrangement, centerHorizontally, composer, 48)
                val sheetHash = J0.d_2.K(composer)
                val sheetLocals = composer.z()
                val sheetMaterialized = V0.a_2.d(composer, sheetModifier)
                val sheetFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(sheetFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, sheetPolicy, u1.i_2.c())
                J0.d_2.Z(composer, sheetLocals, u1.i_2.e())
                val sheetSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != sheetHash) {
                    com.mbridge.msdk.activity.a_2.p(sheetHash, composer, sheetHash, sheetSetHash)
                }
                J0.d_2.Z(composer, sheetMaterialized, u1.i_2.d())
                val headerBase = androidx.compose.foundation.layout.a_2.i(
                    androidx.compose.foundation.layout.c_2.c(companion), 0.0f, 10f, 1
                )
                val horizontalPadding = 16f
                val headerModifier = androidx.compose.foundation.layout.a_2.i(headerBase, horizontalPadding, 0.0f, 2)
                val headerPolicy = t0.p_2.e(V0.b_2.a, false)
                val headerHash = J0.d_2.K(composer)
                val headerLocals = composer.z()
                val headerMaterialized = V0.a_2.d(composer, headerModifier)
                val headerFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(headerFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, headerPolicy, u1.i_2.c())
                J0.d_2.Z(composer, headerLocals, u1.i_2.e())
                val headerSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != headerHash) {
                    com.mbridge.msdk.activity.a_2.p(headerHash, composer, headerHash, headerSetHash)
                }
                J0.d_2.Z(composer, headerMaterialized, u1.i_2.d())
                val boxScope = androidx.compose.foundation.layout.b_2.a
                val closeIcon = u3.a_2.d(2131165445, composer, 0)
                val closeModifier = boxScope.a(companion, V0.b_2.d)
                composer.X(-1331624191)
                // 2048 in the onClose slot rebuilds the close handler.
                val closeChanged = (dirty and 0x1c00) == 2048
                var closeHolder = composer.N()
                val empty = J0.m_2.a
                if (closeChanged || closeHolder === empty) {
                    closeHolder = C8.b_2(onClose, 23)
                    composer.h0(closeHolder)
                }
                val onCloseClick = closeHolder as w9.a_2
                // composer.t() pairs with the composer.X call just before the holder. Every X in
                // this function below has its own t().
                composer.t()
                y9.a_2.l(closeIcon, null, a.a_2.u0(closeModifier, onCloseClick), null, null, 0.0f, null, composer, 56, 120)
                val title = u8.f_2.f(2131886505, composer)
                val labelStyle = E8.e_2.i
                val titleColor = E8.a_2.a()
                val titleModifier = boxScope.a(companion, V0.b_2.e)
                usedModifier = companion
                G0.l1_2.b(
                    title, titleModifier, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    labelStyle, composer, 384, 1572864, 65528
                )
                // This closes the header box; the sheet column stays open until the very end.
                composer.s()
                val dividerThickness = 0.33f
                val dividerColor = E8.a_2.s
                G0.b0_2.c(null, dividerThickness, dividerColor, composer, 432, 1)
                val sectionSpacing = 12f
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, sectionSpacing))
                // onSelectBits holds only the onSortSelected slot. A value of 256 comes from
                // composer.i(onSortSelected) returning true or from the caller. It rebuilds every
                // option's click and radio holder below so they call the current callback.
                val onSelectBits = dirty and 0x380

                // Date section
                val dateRowModifier = androidx.compose.foundation.layout.a_2.i(companion, horizontalPadding, 0.0f, 2)
                val startArrangement = t0.k.a
                val sectionAlignment = V0.b_2.j
                val dateRowPolicy = t0.Q_2.a(startArrangement, sectionAlignment, composer, 0)
                val dateRowHash = J0.d_2.K(composer)
                val dateRowLocals = composer.z()
                val dateRowMaterialized = V0.a_2.d(composer, dateRowModifier)
                val dateRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(dateRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, dateRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, dateRowLocals, u1.i_2.e())
                val dateRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != dateRowHash) {
                    com.mbridge.msdk.activity.a_2.p(dateRowHash, composer, dateRowHash, dateRowSetHash)
                }
                J0.d_2.Z(composer, dateRowMaterialized, u1.i_2.d())
                val rowScope = t0.T_2.a
                y9.a_2.l(u3.a_2.d(2131165455, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                val iconSpacing = 6f
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(companion, iconSpacing))
                val dateColumnModifier = t0.T_2.a(rowScope, companion, 1.0f)
                val startAlignment = V0.b_2.m
                val dateColumnPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val dateColumnHash = J0.d_2.K(composer)
                val dateColumnLocals = composer.z()
                val dateColumnMaterialized = V0.a_2.d(composer, dateColumnModifier)
                val dateColumnFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(dateColumnFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, dateColumnPolicy, u1.i_2.c())
                J0.d_2.Z(composer, dateColumnLocals, u1.i_2.e())
                val dateColumnSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != dateColumnHash) {
                    com.mbridge.msdk.activity.a_2.p(dateColumnHash, composer, dateColumnHash, dateColumnSetHash)
                }
                J0.d_2.Z(composer, dateColumnMaterialized, u1.i_2.d())
                val labelTopSpacing = 2.5f
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, labelTopSpacing))
                G0.l1_2.b(
                    u8.f_2.f(2131886388, composer), null, E8.a_2.a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 384, 1572864, 65530
                )
                val optionSpacing = 8f
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                val optionAlignment = V0.b_2.k
                composer.X(234525500)
                var newestClickHolder = composer.N()
                if (onSelectBits == 256 || newestClickHolder === empty) {
                    newestClickHolder = X7.w_2(9, onSortSelected)
                    composer.h0(newestClickHolder)
                }
                val onNewestClick = newestClickHolder as w9.a_2
                composer.t()
                val newestRowModifier = a.a_2.u0(companion, onNewestClick)
                val newestRowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val newestRowHash = J0.d_2.K(composer)
                val newestRowLocals = composer.z()
                val newestRowMaterialized = V0.a_2.d(composer, newestRowModifier)
                val newestRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(newestRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, newestRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, newestRowLocals, u1.i_2.e())
                val newestRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != newestRowHash) {
                    com.mbridge.msdk.activity.a_2.p(newestRowHash, composer, newestRowHash, newestRowSetHash)
                }
                J0.d_2.Z(composer, newestRowMaterialized, u1.i_2.d())
                val newestFirst = O7.k.NewestDateFirst
                val newestTitle = newestFirst.a()
                val newestStyle = E8.e_2.a()
                val newestColor = E8.a_2.a()
                G0.l1_2.b(
                    newestTitle, t0.T_2.a(rowScope, companion, 1.0f), newestColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, newestStyle, composer, 390, 1572864, 65528
                )
                // Each radio is selected by equality with selectedSort. At most one of the six
                // distinct options matches.
                val newestSelected = selectedSort == newestFirst
                val newestRadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val radioSize = 24f
                val newestRadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356564893)
                var newestRadioHolder = composer.N()
                if (onSelectBits == 256 || newestRadioHolder === empty) {
                    newestRadioHolder = X7.w_2(10, onSortSelected)
                    composer.h0(newestRadioHolder)
                }
                val onNewestRadioClick = newestRadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(newestSelected, onNewestRadioClick, newestRadioModifier, false, newestRadioColors, null, composer, 384, 40)
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                composer.X(234562780)
                var oldestClickHolder = composer.N()
                if (onSelectBits == 256 || oldestClickHolder === empty) {
                    oldestClickHolder = X7.w_2(11, onSortSelected)
                    composer.h0(oldestClickHolder)
                }
                val onOldestClick = oldestClickHolder as w9.a_2
                composer.t()
                val oldestRowModifier = a.a_2.u0(companion, onOldestClick)
                val oldestRowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val oldestRowHash = J0.d_2.K(composer)
                val oldestRowLocals = composer.z()
                val oldestRowMaterialized = V0.a_2.d(composer, oldestRowModifier)
                val oldestRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(oldestRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, oldestRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, oldestRowLocals, u1.i_2.e())
                val oldestRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != oldestRowHash) {
                    com.mbridge.msdk.activity.a_2.p(oldestRowHash, composer, oldestRowHash, oldestRowSetHash)
                }
                J0.d_2.Z(composer, oldestRowMaterialized, u1.i_2.d())
                val oldestFirst = O7.k.OldestDateFirst
                val oldestTitle = oldestFirst.a()
                val oldestStyle = E8.e_2.a()
                val oldestColor = E8.a_2.a()
                G0.l1_2.b(
                    oldestTitle, t0.T_2.a(rowScope, companion, 1.0f), oldestColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, oldestStyle, composer, 390, 1572864, 65528
                )
                val oldestSelected = selectedSort == oldestFirst
                val oldestRadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val oldestRadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356527613)
                var oldestRadioHolder = composer.N()
                if (onSelectBits == 256 || oldestRadioHolder === empty) {
                    oldestRadioHolder = X7.w_2(1, onSortSelected)
                    composer.h0(oldestRadioHolder)
                }
                val onOldestRadioClick = oldestRadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(oldestSelected, onOldestRadioClick, oldestRadioModifier, false, oldestRadioColors, null, composer, 384, 40)
                // These three closes end the oldest-date row, the date column and the date row.
                composer.s()
                composer.s()
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, sectionSpacing))
                G0.b0_2.c(null, dividerThickness, dividerColor, composer, 432, 1)
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, sectionSpacing))

                // File size section
                val sizeRowModifier = androidx.compose.foundation.layout.a_2.i(companion, horizontalPadding, 0.0f, 2)
                val sizeRowPolicy = t0.Q_2.a(startArrangement, sectionAlignment, composer, 0)
                val sizeRowHash = J0.d_2.K(composer)
                val sizeRowLocals = composer.z()
                val sizeRowMaterialized = V0.a_2.d(composer, sizeRowModifier)
                val sizeRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(sizeRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, sizeRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, sizeRowLocals, u1.i_2.e())
                val sizeRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != sizeRowHash) {
                    com.mbridge.msdk.activity.a_2.p(sizeRowHash, composer, sizeRowHash, sizeRowSetHash)
                }
                J0.d_2.Z(composer, sizeRowMaterialized, u1.i_2.d())
                y9.a_2.l(u3.a_2.d(2131165463, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(companion, iconSpacing))
                val sizeColumnModifier = t0.T_2.a(rowScope, companion, 1.0f)
                val sizeColumnPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val sizeColumnHash = J0.d_2.K(composer)
                val sizeColumnLocals = composer.z()
                val sizeColumnMaterialized = V0.a_2.d(composer, sizeColumnModifier)
                val sizeColumnFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(sizeColumnFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, sizeColumnPolicy, u1.i_2.c())
                J0.d_2.Z(composer, sizeColumnLocals, u1.i_2.e())
                val sizeColumnSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != sizeColumnHash) {
                    com.mbridge.msdk.activity.a_2.p(sizeColumnHash, composer, sizeColumnHash, sizeColumnSetHash)
                }
                J0.d_2.Z(composer, sizeColumnMaterialized, u1.i_2.d())
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, labelTopSpacing))
                G0.l1_2.b(
                    u8.f_2.f(2131886412, composer), null, E8.a_2.a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 384, 1572864, 65530
                )
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                composer.X(234627776)
                var biggerClickHolder = composer.N()
                if (onSelectBits == 256 || biggerClickHolder === empty) {
                    biggerClickHolder = X7.w_2(2, onSortSelected)
                    composer.h0(biggerClickHolder)
                }
                val onBiggerClick = biggerClickHolder as w9.a_2
                composer.t()
                val biggerRowModifier = a.a_2.u0(companion, onBiggerClick)
                val biggerRowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val biggerRowHash = J0.d_2.K(composer)
                val biggerRowLocals = composer.z()
                val biggerRowMaterialized = V0.a_2.d(composer, biggerRowModifier)
                val biggerRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(biggerRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, biggerRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, biggerRowLocals, u1.i_2.e())
                val biggerRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != biggerRowHash) {
                    com.mbridge.msdk.activity.a_2.p(biggerRowHash, composer, biggerRowHash, biggerRowSetHash)
                }
                J0.d_2.Z(composer, biggerRowMaterialized, u1.i_2.d())
                val biggerFirst = O7.k.BiggerFileSizeFirst
                val biggerTitle = biggerFirst.a()
                val biggerStyle = E8.e_2.a()
                val biggerColor = E8.a_2.a()
                G0.l1_2.b(
                    biggerTitle, t0.T_2.a(rowScope, companion, 1.0f), biggerColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, biggerStyle, composer, 390, 1572864, 65528
                )
                val biggerSelected = selectedSort == biggerFirst
                val biggerRadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val biggerRadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356462233)
                var biggerRadioHolder = composer.N()
                if (onSelectBits == 256 || biggerRadioHolder === empty) {
                    biggerRadioHolder = X7.w_2(3, onSortSelected)
                    composer.h0(biggerRadioHolder)
                }
                val onBiggerRadioClick = biggerRadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(biggerSelected, onBiggerRadioClick, biggerRadioModifier, false, biggerRadioColors, null, composer, 384, 40)
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                composer.X(234665569)
                var smallerClickHolder = composer.N()
                if (onSelectBits == 256 || smallerClickHolder === empty) {
                    smallerClickHolder = X7.w_2(4, onSortSelected)
                    composer.h0(smallerClickHolder)
                }
                val onSmallerClick = smallerClickHolder as w9.a_2
                composer.t()
                val smallerRowModifier = a.a_2.u0(companion, onSmallerClick)
                val smallerRowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val smallerRowHash = J0.d_2.K(composer)
                val smallerRowLocals = composer.z()
                val smallerRowMaterialized = V0.a_2.d(composer, smallerRowModifier)
                val smallerRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(smallerRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, smallerRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, smallerRowLocals, u1.i_2.e())
                val smallerRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != smallerRowHash) {
                    com.mbridge.msdk.activity.a_2.p(smallerRowHash, composer, smallerRowHash, smallerRowSetHash)
                }
                J0.d_2.Z(composer, smallerRowMaterialized, u1.i_2.d())
                val smallerFirst = O7.k.SmallerFileSizeFirst
                val smallerTitle = smallerFirst.a()
                val smallerStyle = E8.e_2.a()
                val smallerColor = E8.a_2.a()
                G0.l1_2.b(
                    smallerTitle, t0.T_2.a(rowScope, companion, 1.0f), smallerColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, smallerStyle, composer, 390, 1572864, 65528
                )
                val smallerSelected = selectedSort == smallerFirst
                val smallerRadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val smallerRadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356424344)
                var smallerRadioHolder = composer.N()
                if (onSelectBits == 256 || smallerRadioHolder === empty) {
                    smallerRadioHolder = X7.w_2(0, onSortSelected)
                    composer.h0(smallerRadioHolder)
                }
                val onSmallerRadioClick = smallerRadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(smallerSelected, onSmallerRadioClick, smallerRadioModifier, false, smallerRadioColors, null, composer, 384, 40)
                // These three closes end the smaller-size row, the size column and the size row.
                composer.s()
                composer.s()
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, sectionSpacing))
                G0.b0_2.c(null, dividerThickness, dividerColor, composer, 432, 1)
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, sectionSpacing))

                // Name section
                val nameRowModifier = androidx.compose.foundation.layout.a_2.i(companion, horizontalPadding, 0.0f, 2)
                val nameRowPolicy = t0.Q_2.a(startArrangement, sectionAlignment, composer, 0)
                val nameRowHash = J0.d_2.K(composer)
                val nameRowLocals = composer.z()
                val nameRowMaterialized = V0.a_2.d(composer, nameRowModifier)
                val nameRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(nameRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, nameRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, nameRowLocals, u1.i_2.e())
                val nameRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != nameRowHash) {
                    com.mbridge.msdk.activity.a_2.p(nameRowHash, composer, nameRowHash, nameRowSetHash)
                }
                J0.d_2.Z(composer, nameRowMaterialized, u1.i_2.d())
                y9.a_2.l(u3.a_2.d(2131165422, composer, 0), null, null, null, null, 0.0f, null, composer, 56, 124)
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.k(companion, iconSpacing))
                val nameColumnModifier = t0.T_2.a(rowScope, companion, 1.0f)
                val nameColumnPolicy = t0.t_2.a(topArrangement, startAlignment, composer, 0)
                val nameColumnHash = J0.d_2.K(composer)
                val nameColumnLocals = composer.z()
                val nameColumnMaterialized = V0.a_2.d(composer, nameColumnModifier)
                val nameColumnFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(nameColumnFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, nameColumnPolicy, u1.i_2.c())
                J0.d_2.Z(composer, nameColumnLocals, u1.i_2.e())
                val nameColumnSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != nameColumnHash) {
                    com.mbridge.msdk.activity.a_2.p(nameColumnHash, composer, nameColumnHash, nameColumnSetHash)
                }
                J0.d_2.Z(composer, nameColumnMaterialized, u1.i_2.d())
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, labelTopSpacing))
                G0.l1_2.b(
                    u8.f_2.f(2131886443, composer), null, E8.a_2.a(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, labelStyle, composer, 384, 1572864, 65530
                )
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                composer.X(234730837)
                var aToZClickHolder = composer.N()
                if (onSelectBits == 256 || aToZClickHolder === empty) {
                    aToZClickHolder = X7.w_2(5, onSortSelected)
                    composer.h0(aToZClickHolder)
                }
                val onAToZClick = aToZClickHolder as w9.a_2
                composer.t()
                val aToZRowModifier = a.a_2.u0(companion, onAToZClick)
                val aToZRowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val aToZRowHash = J0.d_2.K(composer)
                val aToZRowLocals = composer.z()
                val aToZRowMaterialized = V0.a_2.d(composer, aToZRowModifier)
                val aToZRowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(aToZRowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, aToZRowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, aToZRowLocals, u1.i_2.e())
                val aToZRowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != aToZRowHash) {
                    com.mbridge.msdk.activity.a_2.p(aToZRowHash, composer, aToZRowHash, aToZRowSetHash)
                }
                J0.d_2.Z(composer, aToZRowMaterialized, u1.i_2.d())
                val nameAToZ = O7.k.NameAToZ
                val aToZTitle = nameAToZ.a()
                val aToZStyle = E8.e_2.a()
                val aToZColor = E8.a_2.a()
                G0.l1_2.b(
                    aToZTitle, t0.T_2.a(rowScope, companion, 1.0f), aToZColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, aToZStyle, composer, 390, 1572864, 65528
                )
                val aToZSelected = selectedSort == nameAToZ
                val aToZRadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val aToZRadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356360228)
                var aToZRadioHolder = composer.N()
                if (onSelectBits == 256 || aToZRadioHolder === empty) {
                    aToZRadioHolder = X7.w_2(6, onSortSelected)
                    composer.h0(aToZRadioHolder)
                }
                val onAToZRadioClick = aToZRadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(aToZSelected, onAToZRadioClick, aToZRadioModifier, false, aToZRadioColors, null, composer, 384, 40)
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, optionSpacing))
                composer.X(234767221)
                var zToAClickHolder = composer.N()
                if (onSelectBits == 256 || zToAClickHolder === empty) {
                    zToAClickHolder = X7.w_2(7, onSortSelected)
                    composer.h0(zToAClickHolder)
                }
                val onZToAClick = zToAClickHolder as w9.a_2
                composer.t()
                val zToARowModifier = a.a_2.u0(companion, onZToAClick)
                val zToARowPolicy = t0.Q_2.a(startArrangement, optionAlignment, composer, 48)
                val zToARowHash = J0.d_2.K(composer)
                val zToARowLocals = composer.z()
                val zToARowMaterialized = V0.a_2.d(composer, zToARowModifier)
                val zToARowFactory = u1.i_2.a()
                if (composer.y() !is J0.e_2) {
                    J0.d_2.M()
                }
                composer.b0()
                if (composer.C()) {
                    composer.m(zToARowFactory)
                } else {
                    composer.k0()
                }
                J0.d_2.Z(composer, zToARowPolicy, u1.i_2.c())
                J0.d_2.Z(composer, zToARowLocals, u1.i_2.e())
                val zToARowSetHash = u1.i_2.b()
                if (composer.C() || composer.N() != zToARowHash) {
                    com.mbridge.msdk.activity.a_2.p(zToARowHash, composer, zToARowHash, zToARowSetHash)
                }
                J0.d_2.Z(composer, zToARowMaterialized, u1.i_2.d())
                val nameZToA = O7.k.NameZToA
                val zToATitle = nameZToA.a()
                val zToAStyle = E8.e_2.a()
                val zToAColor = E8.a_2.a()
                G0.l1_2.b(
                    zToATitle, t0.T_2.a(rowScope, companion, 1.0f), zToAColor, 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, zToAStyle, composer, 390, 1572864, 65528
                )
                val zToASelected = selectedSort == nameZToA
                val zToARadioColors = G0.b0_2.f(E8.a_2.c(), E8.a_2.b(), composer)
                val zToARadioModifier = androidx.compose.foundation.layout.c_2.h(companion, radioSize)
                composer.X(-1356323844)
                var zToARadioHolder = composer.N()
                if (onSelectBits == 256 || zToARadioHolder === empty) {
                    zToARadioHolder = X7.w_2(8, onSortSelected)
                    composer.h0(zToARadioHolder)
                }
                val onZToARadioClick = zToARadioHolder as w9.a_2
                composer.t()
                G0.Z_2.a(zToASelected, onZToARadioClick, zToARadioModifier, false, zToARadioColors, null, composer, 384, 40)
                // These three closes end the Z-to-A row, the name column and the name row.
                composer.s()
                composer.s()
                composer.s()
                t0.c_2.a(composer, androidx.compose.foundation.layout.c_2.d(companion, 32f))
                // This closes the sheet column opened first, which balances every open in this
                // function.
                composer.s()
            }
            val restartScope = composer.u()
            if (restartScope != null) {
                restartScope.d = B8.f_2(usedModifier, selectedSort, onSortSelected, onClose, changed, 2)
            }
        }
}
