/*
 * Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links), which no
 * registry here serves. A link is its domain prefix with the deep link and each parameter as a
 * query parameter (link, apn, ibi, isi, st, sd).
 */
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Builds links locally. buildShortDynamicLink ignores its suffix argument and returns the domain
 * prefix plus a slash, with the query parameters in the order each key was first put, so one
 * builder always gives the same link. A missing link or prefix fails the task with
 * IllegalArgumentException rather than reaching a link server.
 */
public final class DynamicLink {
    private DynamicLink() {
    }

    public static final class Builder {
        private final Map<String, String> query = new LinkedHashMap<>();
        private String domainUriPrefix;

        Builder() {
        }

        public Builder setLink(Uri link) {
            query.put("link", link.toString());
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            query.putAll(parameters.query);
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            query.putAll(parameters.query);
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            query.putAll(parameters.query);
            return this;
        }

        public Task<ShortDynamicLink> buildShortDynamicLink(int suffix) {
            if (domainUriPrefix == null || !query.containsKey("link")) {
                return Tasks.forException(new IllegalArgumentException("A link and a domain prefix are needed."));
            }
            Uri.Builder longLink = Uri.parse(domainUriPrefix + "/").buildUpon();
            for (Map.Entry<String, String> parameter : query.entrySet()) {
                longLink.appendQueryParameter(parameter.getKey(), parameter.getValue());
            }
            return Tasks.forResult(new ShortDynamicLink(longLink.build()));
        }
    }

    public static final class AndroidParameters {
        final Map<String, String> query = new LinkedHashMap<>();

        private AndroidParameters() {
        }

        public static final class Builder {
            private final AndroidParameters parameters = new AndroidParameters();

            public Builder(String packageName) {
                parameters.query.put("apn", packageName);
            }

            public AndroidParameters build() {
                return parameters;
            }
        }
    }

    public static final class IosParameters {
        final Map<String, String> query = new LinkedHashMap<>();

        private IosParameters() {
        }

        public static final class Builder {
            private final IosParameters parameters = new IosParameters();

            public Builder(String bundleId) {
                parameters.query.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                parameters.query.put("isi", appStoreId);
                return this;
            }

            public IosParameters build() {
                return parameters;
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final Map<String, String> query = new LinkedHashMap<>();

        private SocialMetaTagParameters() {
        }

        public static final class Builder {
            private final SocialMetaTagParameters parameters = new SocialMetaTagParameters();

            public Builder setTitle(String title) {
                parameters.query.put("st", title);
                return this;
            }

            public Builder setDescription(String description) {
                parameters.query.put("sd", description);
                return this;
            }

            public SocialMetaTagParameters build() {
                return parameters;
            }
        }
    }
}
