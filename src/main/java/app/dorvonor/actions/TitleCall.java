package app.dorvonor.actions;

import tv.dorvonor.core.ui.Dorvonor;

/** MultiAction's kind 2, the title lookup that CatalogueRepository.runInScope runs. */
final class TitleCall {
    private TitleCall() {
    }

    static Object title(CatalogueRepository owner, String id, String section, String category) {
        return owner.context.getCatalogue().title(id, section, category, Dorvonor.Companion.lang());
    }
}
