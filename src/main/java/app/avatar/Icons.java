/*
 * Builds a fixed set of f_2 icon objects once, during class initialization, and exposes them as
 * static final fields. Each one comes from createIcon. It opens an e_2 builder for the given
 * viewport and then adds one entry per IconElement, in argument order. LocalDescriptionCallback
 * entries add path data with a filled flag, ProgressTask entries add path data with their own
 * color, and SettingsComponents entries add path data with a stroke width. Field initializers run
 * first, in textual order, and then the static block assigns the remaining blank finals.
 */
package app.avatar;

import r1.a0_2;
import r1.q0_2;
import r1.u_2;

import x1.e_2;
import x1.f_2;
import x1.g0_2;

public abstract class Icons {
    /**
     * Home uses a single LocalDescriptionCallback with filled set to false, and a viewport of 24
     * that matches the fixed 24 by 24 size.
     */
    public static final f_2 homeIcon = createIcon("Home", 24f, new LocalDescriptionCallback("M12 3.2 3.5 10v10.25c0 .69.56 1.25 1.25 1.25h5.5v-6.5h3.5v6.5h5.5c.69 0 1.25-.56 1.25-1.25V10L12 3.2Zm0 1.92 7 5.6v9.53h-4v-6.5H9v6.5H5v-9.53l7-5.6Z", false));

    /**
     * Search passes 20 as viewportSize while width and height stay 24. Its single path has filled
     * set to true.
     */
    public static final f_2 searchIcon = createIcon("Search", 20f, new LocalDescriptionCallback("M4 9a5 5 0 1110 0A5 5 0 014 9zm5-7a7 7 0 104.2 12.6.999.999 0 00.093.107l3 3a1 1 0 001.414-1.414l-3-3a.999.999 0 00-.107-.093A7 7 0 009 2z", true));

    /**
     * Library combines three LocalDescriptionCallback paths, which reach the builder in this
     * order. The first two pass filled as false and the last passes true.
     */
    public static final f_2 libraryIcon = createIcon("Library", 24f, new LocalDescriptionCallback("M8.50989 2.00001H15.49C15.7225 1.99995 15.9007 1.99991 16.0565 2.01515C17.1643 2.12352 18.0711 2.78958 18.4556 3.68678H5.54428C5.92879 2.78958 6.83555 2.12352 7.94337 2.01515C8.09917 1.99991 8.27741 1.99995 8.50989 2.00001Z", false), new LocalDescriptionCallback("M6.31052 4.72312C4.91989 4.72312 3.77963 5.56287 3.3991 6.67691C3.39117 6.70013 3.38356 6.72348 3.37629 6.74693C3.77444 6.62636 4.18881 6.54759 4.60827 6.49382C5.68865 6.35531 7.05399 6.35538 8.64002 6.35547L8.75846 6.35547L15.5321 6.35547C17.1181 6.35538 18.4835 6.35531 19.5639 6.49382C19.9833 6.54759 20.3977 6.62636 20.7958 6.74693C20.7886 6.72348 20.781 6.70013 20.773 6.67691C20.3925 5.56287 19.2522 4.72312 17.8616 4.72312H6.31052Z", false), new LocalDescriptionCallback("M8.67239 7.54204H15.3276C18.7024 7.54204 20.3898 7.54204 21.3377 8.52887C22.2855 9.5157 22.0625 11.0403 21.6165 14.0896L21.1935 16.9811C20.8437 19.3724 20.6689 20.568 19.7717 21.284C18.8745 22 17.5512 22 14.9046 22H9.09536C6.44881 22 5.12553 22 4.22834 21.284C3.33115 20.568 3.15626 19.3724 2.80648 16.9811L2.38351 14.0896C1.93748 11.0403 1.71447 9.5157 2.66232 8.52887C3.61017 7.54204 5.29758 7.54204 8.67239 7.54204ZM8 18.0001C8 17.5859 8.3731 17.2501 8.83333 17.2501H15.1667C15.6269 17.2501 16 17.5859 16 18.0001C16 18.4144 15.6269 18.7502 15.1667 18.7502H8.83333C8.3731 18.7502 8 18.4144 8 18.0001Z", true));

    public static final f_2 settingsIcon = createIcon("Settings", 24f, new LocalDescriptionCallback("M14.2788 2.15224C13.9085 2 13.439 2 12.5 2C11.561 2 11.0915 2 10.7212 2.15224C10.2274 2.35523 9.83509 2.74458 9.63056 3.23463C9.53719 3.45834 9.50065 3.7185 9.48635 4.09799C9.46534 4.65568 9.17716 5.17189 8.69017 5.45093C8.20318 5.72996 7.60864 5.71954 7.11149 5.45876C6.77318 5.2813 6.52789 5.18262 6.28599 5.15102C5.75609 5.08178 5.22018 5.22429 4.79616 5.5472C4.47814 5.78938 4.24339 6.1929 3.7739 6.99993C3.30441 7.80697 3.06967 8.21048 3.01735 8.60491C2.94758 9.1308 3.09118 9.66266 3.41655 10.0835C3.56506 10.2756 3.77377 10.437 4.0977 10.639C4.57391 10.936 4.88032 11.4419 4.88029 12C4.88026 12.5581 4.57386 13.0639 4.0977 13.3608C3.77372 13.5629 3.56497 13.7244 3.41645 13.9165C3.09108 14.3373 2.94749 14.8691 3.01725 15.395C3.06957 15.7894 3.30432 16.193 3.7738 17C4.24329 17.807 4.47804 18.2106 4.79606 18.4527C5.22008 18.7756 5.75599 18.9181 6.28589 18.8489C6.52778 18.8173 6.77305 18.7186 7.11133 18.5412C7.60852 18.2804 8.2031 18.27 8.69012 18.549C9.17714 18.8281 9.46533 19.3443 9.48635 19.9021C9.50065 20.2815 9.53719 20.5417 9.63056 20.7654C9.83509 21.2554 10.2274 21.6448 10.7212 21.8478C11.0915 22 11.561 22 12.5 22C13.439 22 13.9085 22 14.2788 21.8478C14.7726 21.6448 15.1649 21.2554 15.3694 20.7654C15.4628 20.5417 15.4994 20.2815 15.5137 19.902C15.5347 19.3443 15.8228 18.8281 16.3098 18.549C16.7968 18.2699 17.3914 18.2804 17.8886 18.5412C18.2269 18.7186 18.4721 18.8172 18.714 18.8488C19.2439 18.9181 19.7798 18.7756 20.2038 18.4527C20.5219 18.2105 20.7566 17.807 21.2261 16.9999C21.6956 16.1929 21.9303 15.7894 21.9827 15.395C22.0524 14.8691 21.9088 14.3372 21.5835 13.9164C21.4349 13.7243 21.2262 13.5628 20.9022 13.3608C20.4261 13.0639 20.1197 12.558 20.1197 11.9999C20.1197 11.4418 20.4261 10.9361 20.9022 10.6392C21.2263 10.4371 21.435 10.2757 21.5836 10.0835C21.9089 9.66273 22.0525 9.13087 21.9828 8.60497C21.9304 8.21055 21.6957 7.80703 21.2262 7C20.7567 6.19297 20.522 5.78945 20.2039 5.54727C19.7799 5.22436 19.244 5.08185 18.7141 5.15109C18.4722 5.18269 18.2269 5.28136 17.8887 5.4588C17.3915 5.71959 16.7969 5.73002 16.3099 5.45096C15.8229 5.17191 15.5347 4.65566 15.5136 4.09794C15.4993 3.71848 15.4628 3.45833 15.3694 3.23463C15.1649 2.74458 14.7726 2.35523 14.2788 2.15224ZM12.5 15C14.1695 15 15.5228 13.6569 15.5228 12C15.5228 10.3431 14.1695 9 12.5 9C10.8305 9 9.47716 10.3431 9.47716 12C9.47716 13.6569 10.8305 15 12.5 15Z", true));

    public static final f_2 personIcon = createIcon("Person", 24f, new LocalDescriptionCallback("M12 12a4.5 4.5 0 1 0 0-9 4.5 4.5 0 0 0 0 9Zm0 2c-4.4 0-8 2.5-8 5.6 0 .8.6 1.4 1.4 1.4h13.2c.8 0 1.4-.6 1.4-1.4 0-3.1-3.6-5.6-8-5.6Z", false));

    /**
     * Together is made of one SettingsComponents entry, so createIcon adds it through the
     * SettingsComponents branch with stroke width 1.8.
     */
    public static final f_2 togetherIcon = createIcon("Together", 24f, new SettingsComponents("M9 11a3.5 3.5 0 1 0 0-7 3.5 3.5 0 0 0 0 7zM2.5 20c0-3.3 2.9-6 6.5-6s6.5 2.7 6.5 6M16 4.3a3.5 3.5 0 0 1 0 6.4M18 14.3c2.1.8 3.5 2.9 3.5 5.7", 1.8f));

    public static final f_2 shareIcon = createIcon("Share", 24f, new SettingsComponents("M12 3v12M7.5 7.5 12 3l4.5 4.5M8 10.5H6.5a1.5 1.5 0 0 0-1.5 1.5v7a1.5 1.5 0 0 0 1.5 1.5h11a1.5 1.5 0 0 0 1.5-1.5v-7a1.5 1.5 0 0 0-1.5-1.5H16", 1.8f));

    /**
     * Play passes only path data, so its filled value is whatever the single-argument
     * LocalDescriptionCallback constructor sets.
     */
    public static final f_2 playIcon = createIcon("Play", 24f, new LocalDescriptionCallback("M21.4086 9.35258C23.5305 10.5065 23.5305 13.4935 21.4086 14.6474L8.59662 21.6145C6.53435 22.736 4 21.2763 4 18.9671L4 5.0329C4 2.72368 6.53435 1.26402 8.59661 2.38548L21.4086 9.35258Z"));

    /**
     * Tomato uses a 16 viewport and two ProgressTask entries. Each carries its own long color,
     * which createIcon hands to a0_2.d. Unlike the other two branches, these paths do not use
     * u_2.c.
     */
    public static final f_2 tomatoIcon = createIcon("Tomato", 16f, new ProgressTask("M8 3.4a5.8 5.8 0 1 1 0 11.6A5.8 5.8 0 0 1 8 3.4z", 4294586890L), new ProgressTask("M5.2 3.1c1 .2 1.9.7 2.5 1.4.4-.9 1.2-1.5 2.2-1.7-.3.6-.3 1.2 0 1.8-1-.4-2-.3-2.8.3-.7-.7-1.5-1-2.4-1z", 4278227245L));

    /**
     * Splat has one ProgressTask entry in a 16 viewport.
     */
    public static final f_2 splatIcon = createIcon("Splat", 16f, new ProgressTask("M8 2.3l1.3 2.9 3.1-.9-1 3 2.9 1.4-2.9 1.3 1 3.1-3.1-1-1.3 2.9-1.3-2.9-3.1 1 1-3.1-2.9-1.3 2.9-1.4-1-3 3.1.9z", 4278896725L));

    /**
     * This field and the ones below it have no initializer. The static block must assign each of
     * them exactly once, and the compiler rejects the class if any is missed or assigned twice.
     */
    public static final f_2 plusIcon;

    public static final f_2 discoverIcon;

    public static final f_2 checkIcon;

    public static final f_2 playerPlayIcon;

    public static final f_2 playerPauseIcon;

    public static final f_2 back10Icon;

    public static final f_2 forward10Icon;

    public static final f_2 episodesIcon;

    public static final f_2 subtitlesIcon;

    public static final f_2 audioIcon;

    public static final f_2 closeIcon;

    public static final f_2 backIcon;

    public static final f_2 chevronIcon;

    public static final f_2 chevronLeftIcon;

    public static final f_2 chevronRightIcon;

    public static final f_2 fullscreenIcon;

    static {
        // some icons are built here without being kept
        createIcon("Like", 24f, new SettingsComponents("M8.4 20.2H5.4a1 1 0 0 1-1-1v-7.4a1 1 0 0 1 1-1h3zM8.4 10.8l3.4-6.9a2.1 2.1 0 0 1 3 2.6l-1 3.2h4.4a1.8 1.8 0 0 1 1.8 2.2l-1.3 6a1.8 1.8 0 0 1-1.8 1.4H8.4z"));

        // Liked goes through the LocalDescriptionCallback branch, unlike Like above it, which goes
        // through the SettingsComponents one.
        createIcon("Liked", 24f, new LocalDescriptionCallback("M8.4 20.2H5.4a1 1 0 0 1-1-1v-7.4a1 1 0 0 1 1-1h3zM9.6 10.9l3.3-6.7a2.1 2.1 0 0 1 3 2.6l-1 3.2h4.3a1.8 1.8 0 0 1 1.8 2.2l-1.3 6a1.8 1.8 0 0 1-1.8 1.4H9.6z"));

        // Plus passes stroke width 2 explicitly. Entries without a width get whatever the
        // one-argument SettingsComponents constructor sets.
        plusIcon = createIcon("Plus", 24f, new SettingsComponents("M4 12H20M12 4V20", 2f));

        discoverIcon = createIcon("Discover", 24f, new LocalDescriptionCallback("M12 10.9c-.61 0-1.1.49-1.1 1.1s.49 1.1 1.1 1.1c.61 0 1.1-.49 1.1-1.1s-.49-1.1-1.1-1.1zM12 2C6.48 2 2 6.48 2 12s4.48 10 10 10 10-4.48 10-10S17.52 2 12 2zm2.19 12.19L6 18l3.81-8.19L18 6l-3.81 8.19z"));

        createIcon("Shows", 24f, new SettingsComponents("M4.5 5.5h15a2 2 0 0 1 2 2v9a2 2 0 0 1-2 2h-15a2 2 0 0 1-2-2v-9a2 2 0 0 1 2-2zM8.5 21.5h7", 2f));

        createIcon("Movies", 24f, new SettingsComponents("M3.5 9.5h17v9a2 2 0 0 1-2 2h-13a2 2 0 0 1-2-2zM3.5 9.5l-.6-3a1.5 1.5 0 0 1 1.2-1.8l13.5-2.6a1.5 1.5 0 0 1 1.8 1.2l.4 2.2zM8.2 4.6l2.4 3.6M13.6 3.5 16 7.1", 2f));

        checkIcon = createIcon("Check", 24f, new LocalDescriptionCallback("M9 16.17 4.83 12l-1.42 1.41L9 19 21 7l-1.41-1.41L9 16.17Z"));

        playerPlayIcon = createIcon("PlayerPlay", 24f, new LocalDescriptionCallback("M7 4.5v15l13-7.5z"));

        playerPauseIcon = createIcon("PlayerPause", 24f, new LocalDescriptionCallback("M7.2 4.5h1.6a1.2 1.2 0 0 1 1.2 1.2v12.6a1.2 1.2 0 0 1-1.2 1.2H7.2A1.2 1.2 0 0 1 6 18.3V5.7a1.2 1.2 0 0 1 1.2-1.2zM15.2 4.5h1.6a1.2 1.2 0 0 1 1.2 1.2v12.6a1.2 1.2 0 0 1-1.2 1.2h-1.6a1.2 1.2 0 0 1-1.2-1.2V5.7a1.2 1.2 0 0 1 1.2-1.2z"));

        // Back10 joins two stroked paths, passed to the builder in order. Forward10 below repeats
        // the same shape mirrored around x = 12: 11 becomes 13 and 8 becomes 16.
        back10Icon = createIcon("Back10", 24f, new SettingsComponents("M11 5a7 7 0 1 1-6.9 8.2"), new SettingsComponents("M11 2.5 8 5l3 2.5"));

        forward10Icon = createIcon("Forward10", 24f, new SettingsComponents("M13 5a7 7 0 1 0 6.9 8.2"), new SettingsComponents("m13 2.5 3 2.5-3 2.5"));

        // Episodes uses two SettingsComponents entries, and createIcon turns each into a separate
        // path.
        episodesIcon = createIcon("Episodes", 24f, new SettingsComponents("M4.1 4.5h5.8a1.6 1.6 0 0 1 1.6 1.6v3.3a1.6 1.6 0 0 1-1.6 1.6H4.1a1.6 1.6 0 0 1-1.6-1.6V6.1a1.6 1.6 0 0 1 1.6-1.6zM4.1 13h5.8a1.6 1.6 0 0 1 1.6 1.6v3.3a1.6 1.6 0 0 1-1.6 1.6H4.1a1.6 1.6 0 0 1-1.6-1.6v-3.3A1.6 1.6 0 0 1 4.1 13z"), new SettingsComponents("M14.5 6.5h7M14.5 9.5h4.5M14.5 15h7M14.5 18h4.5"));

        subtitlesIcon = createIcon("Subtitles", 24f, new SettingsComponents("M5.5 5h13a3 3 0 0 1 3 3v8a3 3 0 0 1-3 3h-13a3 3 0 0 1-3-3V8a3 3 0 0 1 3-3z"), new SettingsComponents("M6.5 12.5h4M13.5 12.5h4M6.5 15.5h2.5M12 15.5h5.5"));

        audioIcon = createIcon("Audio", 24f, new SettingsComponents("M4 10v4M8 6.5v11M12 4.5v15M16 8v8M20 11v2"));

        // Quality passes 1.6, the thinnest explicit stroke width in this class.
        createIcon("Quality", 24f, new SettingsComponents("M4 6.5h16a1.5 1.5 0 0 1 1.5 1.5v8a1.5 1.5 0 0 1-1.5 1.5H4A1.5 1.5 0 0 1 2.5 16V8A1.5 1.5 0 0 1 4 6.5zM7 10v4M7 12h3M10 10v4M13.5 10v4h1.5a2 2 0 0 0 0-4z", 1.6f));

        createIcon("Flag", 24f, new SettingsComponents("M5 21V4M5 4h11l-2 4 2 4H5", 2f));

        createIcon("Link", 24f, new SettingsComponents("M10 13.5a4 4 0 0 0 5.7 0l3-3a4 4 0 0 0-5.7-5.7l-1.5 1.5"), new SettingsComponents("M14 10.5a4 4 0 0 0-5.7 0l-3 3a4 4 0 0 0 5.7 5.7l1.5-1.5"));

        // Close, Back and the three chevrons are single-stroke icons. The chevrons pass width 2,
        // while Close and Back rely on the one-argument constructor.
        closeIcon = createIcon("Close", 24f, new SettingsComponents("m6 6 12 12M18 6 6 18"));

        backIcon = createIcon("Back", 24f, new SettingsComponents("M15 5 8 12l7 7"));

        chevronIcon = createIcon("Chevron", 24f, new SettingsComponents("m7 10 5 5 5-5", 2f));

        chevronLeftIcon = createIcon("ChevronLeft", 24f, new SettingsComponents("M15 6l-6 6 6 6", 2f));

        chevronRightIcon = createIcon("ChevronRight", 24f, new SettingsComponents("M9 6l6 6-6 6", 2f));

        createIcon("Bookmark", 24f, new SettingsComponents("M7 4h10a1 1 0 0 1 1 1v15l-6-4-6 4V5a1 1 0 0 1 1-1z"));

        // Fullscreen is the last blank final assigned, which completes the static block's
        // assignments for all sixteen.
        fullscreenIcon = createIcon("Fullscreen", 24f, new SettingsComponents("M4 9V5.5A1.5 1.5 0 0 1 5.5 4H9M15 4h3.5A1.5 1.5 0 0 1 20 5.5V9M20 15v3.5a1.5 1.5 0 0 1-1.5 1.5H15M9 20H5.5A1.5 1.5 0 0 1 4 18.5V15"));
    }

    /**
     * Returns backIcon. The first call to a static method triggers class initialization, so the
     * static block has already assigned it by the time this returns. The exception is a call made
     * during that initialization.
     */
    public static f_2 getBack() {
        return backIcon;
    }

    /**
     * Turns a list of IconElement entries into one f_2. An empty items array is accepted: the loop
     * does nothing and the builder result has no paths added.
     */
    public static f_2 createIcon(String name, float viewportSize, IconElement... items) {
        // width and height are always 24; only the viewport follows the given size
        e_2 builder = new e_2(name, 24f, 24f, viewportSize, viewportSize, 0L, 0, false, 224);
        // Entries are added strictly in argument order, so for multi-part icons such as Library
        // the builder receives the first path first.
        for (IconElement icon : items) {
            if (icon instanceof LocalDescriptionCallback) {
                LocalDescriptionCallback path = (LocalDescriptionCallback) icon;
                // g0_2.a parses the path string, and the filled flag becomes 1 for true and 0 for
                // false. A q0_2 built from u_2.c takes the third slot.
                e_2.b(builder, g0_2.a(path.pathData), path.filled ? 1 : 0, new q0_2(u_2.c), null, 0.0f, 16372);
            } else if (icon instanceof ProgressTask) {
                ProgressTask tint = (ProgressTask) icon;
                // Here the int slot is always 0, and the q0_2 is built from a0_2.d applied to the
                // entry's own color instead of u_2.c.
                e_2.b(builder, g0_2.a(tint.pathData), 0, new q0_2(a0_2.d(tint.color)), null, 0.0f, 16374);
            } else if (icon instanceof SettingsComponents) {
                SettingsComponents stroke = (SettingsComponents) icon;
                // Stroked entries leave the third slot null and put the q0_2 of u_2.c in the
                // fourth. They pass strokeWidth where the other branches pass 0.
                e_2.b(builder, g0_2.a(stroke.pathData), 0, null, new q0_2(u_2.c), stroke.strokeWidth, 15446);
            } else {
                // Any IconElement implementation other than the three checked above stops icon
                // creation with b7.c_2. If this happens inside the static initializers, class
                // initialization fails.
                throw new b7.c_2();
            }
        }
        // builder.c() produces the finished f_2 once every entry has been added.
        return builder.c();
    }
}
