/*
 * Builds a display name for a media3 track Format from resource strings. It first fixes the track
 * type from the mime type, or else from codecs and video or audio fields. Video names join role,
 * resolution and bitrate; audio names join language, channel layout and bitrate; other types use
 * the language label alone. Every part comes back as an empty string when its data is missing,
 * joinLabels skips empty parts, and the unknown-track string is used when nothing is left.
 */
package app.ui.support;

import android.content.res.Resources;
import android.text.TextUtils;

import androidx.media3.common.Format;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;

import com.zambianewsapp.app.R;

import java.util.Locale;
import java.util.Objects;

public final class TrackNameFormatter implements TrackNameProvider {

    public final Resources resources;

    public TrackNameFormatter(Resources resources) {
        // A null Resources fails here, at construction, instead of at the first name lookup.
        this.resources = Objects.requireNonNull(resources);
    }

    @Override
    public final String getTrackName(Format format) {
        // Track types: 2 is video, 1 is audio, -1 is unknown
        int trackType = MimeTypes.getTrackType(format.sampleMimeType);
        // When the mime type gives -1, the type is inferred in this order: a video codec, an
        // audio codec, a width or height, a channel count or sample rate. The first match wins,
        // and if none matches the type stays -1.
        if (trackType == -1) {
            if (MimeTypes.getVideoMediaMimeType(format.codecs) != null) {
                trackType = 2;
            } else if (MimeTypes.getAudioMediaMimeType(format.codecs) != null) {
                trackType = 1;
            } else if (format.width != -1 || format.height != -1) {
                trackType = 2;
            } else if (format.channelCount != -1 || format.sampleRate != -1) {
                trackType = 1;
            }
        }

        String trackName;
        // Example: commentary flag set, 1920 × 1080, bitrate 2500000 gives the role, resolution
        // and 2.5 bitrate labels joined in that order.
        if (trackType == 2) {
            trackName =
                    joinLabels(
                            getRoleLabel(format),
                            buildResolutionString(format),
                            getBitrateLabel(format));
        } else if (trackType == 1) {
            trackName =
                    joinLabels(
                            getLanguageLabel(format),
                            buildAudioPropertyString(format),
                            getBitrateLabel(format));
        } else {
            trackName = getLanguageLabel(format);
        }
        // Example: an audio track with no language, role, label, channel count or bitrate joins
        // only empty parts, so the name falls back to the unknown-track string.
        if (trackName.length() == 0) {
            trackName = resources.getString(R.string.exo_track_unknown);
        }
        return trackName;
    }

    // Track label formatting
    private String buildResolutionString(Format format) {
        int width = format.width;
        int height = format.height;
        // Both dimensions must be known; for example 1280 × -1 gives an empty part instead of a
        // partial size.
        return width == -1 || height == -1
                ? ""
                : resources.getString(R.string.exo_track_resolution, width, height);
    }

    private String buildAudioPropertyString(Format format) {
        // Any count below 1, including -1, yields an empty part.
        return format.channelCount == -1 || format.channelCount < 1
                ? ""
                : resources.getString(getChannelCountId(format.channelCount));
    }

    private int getChannelCountId(int channelCount) {
        // Counts 6 and 7 both map to 5.1 and 8 maps to 7.1. Every other count of 3 or more gets
        // the generic surround string.
        switch (channelCount) {
            case 1:
                return R.string.exo_track_mono;
            case 2:
                return R.string.exo_track_stereo;
            case 6:
            case 7:
                return R.string.exo_track_surround_5_point_1;
            case 8:
                return R.string.exo_track_surround_7_point_1;
            default:
                return R.string.exo_track_surround;
        }
    }

    private String buildLanguageString(Format format) {
        String languageName;
        // A null, empty or "und" language tag counts as having no language.
        if (TextUtils.isEmpty(format.language) || "und".equals(format.language)) {
            languageName = "";
        } else {
            Locale language =
                    Util.SDK_INT >= 21
                            ? Locale.forLanguageTag(format.language)
                            : new Locale(format.language);
            Locale displayLocale =
                    Util.SDK_INT >= 24 ? Locale.getDefault(Locale.Category.DISPLAY) : Locale.getDefault();
            // The name is rendered in the display locale, not in the track's own language.
            languageName = language.getDisplayName(displayLocale);
            if (!TextUtils.isEmpty(languageName)) {
                try {
                    // The cut is made after the first code point, not the first char, so a letter
                    // that takes a surrogate pair is kept whole; for example "français" becomes
                    // "Français".
                    int firstLetterPos = languageName.offsetByCodePoints(0, 1);
                    String firstLetterAsUpperCase =
                            languageName.substring(0, firstLetterPos).toUpperCase(displayLocale);
                    String languageNameWithoutFirstLetter = languageName.substring(firstLetterPos);
                    languageName = firstLetterAsUpperCase + languageNameWithoutFirstLetter;
                } catch (IndexOutOfBoundsException e) {
                    // The first code point could not be capitalized; leave languageName unchanged.
                }
            }
        }
        return languageName;
    }

    public final String getLanguageLabel(Format format) {
        String language;
        language = joinLabels(buildLanguageString(format), getRoleLabel(format));

        // The label is used only when both the language and role labels are empty.
        if (TextUtils.isEmpty(language)) {
            // A null label also gives an empty string here.
            language = TextUtils.isEmpty(format.label) ? "" : format.label;
        }
        return language;
    }

    public final String getBitrateLabel(Format format) {
        return format.bitrate == -1
                ? ""
                : resources.getString(R.string.exo_track_bitrate, format.bitrate / 1000000f);
    }

    public final String getRoleLabel(Format format) {
        String roles = "";
        // Each set role bit adds its label in a fixed order: alternate, supplementary, commentary,
        // then closed captions.
        if ((format.roleFlags & 2) != 0) {
            roles = joinLabels(roles, resources.getString(R.string.exo_track_role_alternate));
        }
        if ((format.roleFlags & 4) != 0) {
            roles = joinLabels(roles, resources.getString(R.string.exo_track_role_supplementary));
        }
        if ((format.roleFlags & 8) != 0) {
            roles = joinLabels(roles, resources.getString(R.string.exo_track_role_commentary));
        }
        // Either bit of 0x440 adds the closed captions label, and it is added only once.
        if ((format.roleFlags & 0x440) != 0) {
            roles =
                    joinLabels(roles, resources.getString(R.string.exo_track_role_closed_captions));
        }
        return roles;
    }

    // String building
    public final String joinLabels(String... labels) {
        String label = "";
        for (String l : labels) {
            // Empty parts are skipped; a null part throws here.
            if (l.length() > 0) {
                if (TextUtils.isEmpty(label)) {
                    label = l;
                } else {
                    // Each further part is folded into the running text through the list format
                    // string; for example "English", "", "Stereo" gives that format applied to
                    // "English" and "Stereo".
                    label = resources.getString(R.string.exo_item_list, label, l);
                }
            }
        }
        return label;
    }

}
