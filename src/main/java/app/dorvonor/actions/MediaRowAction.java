/*
 * Fetches one page of a catalogue row on invoke from the repository's browse value, passing id,
 * section, category, the current language, offset and limit. The language is read each time invoke
 * runs, not when the action is built.
 */
package app.dorvonor.actions;

import app.action.Action0;

import tv.dorvonor.core.net.CatalogueBrowse;
import tv.dorvonor.core.ui.Dorvonor;

public final class MediaRowAction implements Action0 {
    public final CatalogueRepository owner;
    public final String id;
    public final String section;
    public final String category;
    public final int offset;
    public final Integer limit;

    public MediaRowAction(CatalogueRepository owner, String id, String section, String category, int offset, Integer num) {
        this.owner = owner;
        this.id = id;
        this.section = section;
        this.category = category;
        this.offset = offset;
        // limit is a boxed Integer and may be null; it is passed on to row unchanged.
        this.limit = num;
    }

    @Override
    public final Object invoke() {
        CatalogueBrowse value = (CatalogueBrowse) owner.browse.getValue();
        String lang = Dorvonor.Companion.lang();
        return value.row(id, section, category, lang, offset, limit);
    }
}
