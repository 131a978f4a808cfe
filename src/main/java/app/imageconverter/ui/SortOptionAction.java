/*
 * Zero-argument action that sends one fixed value to a Function1 callback, chosen by the option
 * given at construction. Options 0 to 11 map to SortType constants, 12 and 13 to SizeUnit.KB and
 * SizeUnit.MB, and 14 and every other value to Boolean.FALSE. Several options share a value: 0 and
 * 4 give SmallerFileSizeFirst, 2 and 3 BiggerFileSizeFirst, 5 and 6 NameAToZ, 7 and 8 NameZToA, 9
 * and 10 NewestDateFirst, and 1 and 11 OldestDateFirst.
 */
package app.imageconverter.ui;

import app.model.SizeUnit;
import app.model.SortType;

public final class SortOptionAction implements kotlin.jvm.functions.Function0 {
    // Selects which value is passed to the callback
    public final int option;
    /**
     * Untyped Function1, so it receives a SortType, SizeUnit or Boolean depending on option and
     * must accept whichever its option yields.
     */
    public final kotlin.jvm.functions.Function1 onSelected;

    public SortOptionAction(final int option, final kotlin.jvm.functions.Function1 onSelected) {
        this.option = option;
        this.onSelected = onSelected;
    }

    @Override
    public final Object invoke() {
        switch (option) {
            case 0: {
                this.onSelected.invoke(SortType.SmallerFileSizeFirst);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                this.onSelected.invoke(SortType.OldestDateFirst);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                this.onSelected.invoke(SortType.BiggerFileSizeFirst);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                this.onSelected.invoke(SortType.BiggerFileSizeFirst);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                this.onSelected.invoke(SortType.SmallerFileSizeFirst);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                this.onSelected.invoke(SortType.NameAToZ);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                this.onSelected.invoke(SortType.NameAToZ);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                this.onSelected.invoke(SortType.NameZToA);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                this.onSelected.invoke(SortType.NameZToA);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                this.onSelected.invoke(SortType.NewestDateFirst);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                this.onSelected.invoke(SortType.NewestDateFirst);
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                this.onSelected.invoke(SortType.OldestDateFirst);
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                this.onSelected.invoke(SizeUnit.KB);
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                this.onSelected.invoke(SizeUnit.MB);
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                this.onSelected.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
            // Negative options and any above 14 end here and pass Boolean.FALSE, the same as
            // option 14.
            default: {
                this.onSelected.invoke(Boolean.FALSE);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
