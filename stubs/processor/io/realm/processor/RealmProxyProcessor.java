/*
 * Scans each round's root types and, for each one whose direct superclass is io.realm.RealmObject,
 * fills the PROXY template with the model's qualified name, its simple name and the quoted names
 * of its non-static, non-transient fields.
 */
package io.realm.processor;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import javax.annotation.processing.AbstractProcessor;
import javax.annotation.processing.RoundEnvironment;
import javax.annotation.processing.SupportedAnnotationTypes;
import javax.lang.model.SourceVersion;
import javax.lang.model.element.Modifier;
import javax.lang.model.element.TypeElement;
import javax.lang.model.element.VariableElement;
import javax.lang.model.type.DeclaredType;
import javax.lang.model.type.TypeKind;
import javax.lang.model.type.TypeMirror;
import javax.lang.model.util.ElementFilter;

/**
 * Part of the stand-in for Realm Java (stubs/java/io/realm): what Realm's annotation processor
 * does at build time. For each class that extends io.realm.RealmObject it writes
 * io.realm.[Model]RealmProxy, the class of the model's managed objects, with the static members
 * that the module mediator calls; each hands its work to the stand-in's io.realm.ProxyHelper.
 */
@SupportedAnnotationTypes("*")
public class RealmProxyProcessor extends AbstractProcessor {

    /**
     * Unlike the proxies Realm's own processor writes, the JSON factory methods here throw instead
     * of reading JSON. createRealmObjectSchema returns an empty schema with no fields, and
     * validateTable ignores allowExtraColumns.
     */
    private static final String PROXY = """
            package io.realm;

            import io.realm.internal.ColumnInfo;
            import io.realm.internal.RealmObjectProxy;
            import io.realm.internal.Row;
            import io.realm.internal.SharedRealm;
            import io.realm.internal.Table;

            import java.util.Iterator;
            import java.util.List;
            import java.util.Map;

            /**
             * Written at build time by the Realm stand-in's processor: the managed %1$s.
             */
            public class %2$sRealmProxy extends %1$s implements RealmObjectProxy {

                /** Transient, so that Gson, which skips such fields, never walks into the store. */
                private final transient Row row = BaseRealm.objectContext.get().getRow();

                public %2$sRealmProxy() {
                }

                @Override
                public Row realmGet$row() {
                    return row;
                }

                public static Table initTable(SharedRealm sharedRealm) {
                    return sharedRealm.createTable(%1$s.class);
                }

                public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
                    return new RealmObjectSchema();
                }

                public static ColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
                    return ProxyHelper.validateTable(sharedRealm, %1$s.class);
                }

                public static List<String> getFieldNames() {
                    return java.util.Arrays.asList(%3$s);
                }

                public static String getTableName() {
                    return "%2$s";
                }

                public static %1$s copyOrUpdate(Realm realm, %1$s object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
                    return ProxyHelper.copyOrUpdate(realm, object, update, cache);
                }

                public static void insert(Realm realm, %1$s object, Map<RealmModel, Long> cache) {
                    ProxyHelper.insert(realm, object, false, cache);
                }

                public static void insert(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
                    ProxyHelper.insert(realm, objects, false, cache);
                }

                public static void insertOrUpdate(Realm realm, %1$s object, Map<RealmModel, Long> cache) {
                    ProxyHelper.insert(realm, object, true, cache);
                }

                public static void insertOrUpdate(Realm realm, Iterator<? extends RealmModel> objects, Map<RealmModel, Long> cache) {
                    ProxyHelper.insert(realm, objects, true, cache);
                }

                public static %1$s createOrUpdateUsingJsonObject(Realm realm, org.json.JSONObject json, boolean update) {
                    throw ProxyHelper.noJson();
                }

                public static %1$s createUsingJsonStream(Realm realm, android.util.JsonReader reader) {
                    throw ProxyHelper.noJson();
                }

                public static %1$s createDetachedCopy(%1$s object, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
                    return ProxyHelper.detach(object, currentDepth, maxDepth, cache);
                }
            }
            """;

    @Override
    public SourceVersion getSupportedSourceVersion() {
        return SourceVersion.latestSupported();
    }

    @Override
    public boolean process(Set<? extends TypeElement> annotations, RoundEnvironment round) {
        for (TypeElement type : ElementFilter.typesIn(round.getRootElements())) {
            TypeMirror superclass = type.getSuperclass();
            if (superclass.getKind() == TypeKind.DECLARED && ((TypeElement) ((DeclaredType) superclass).asElement())
                    .getQualifiedName().contentEquals("io.realm.RealmObject")) {
                writeProxy(type);
            }
        }
        return false;
    }

    private void writeProxy(TypeElement model) {
        List<String> fields = new ArrayList<>();
        for (VariableElement field : ElementFilter.fieldsIn(model.getEnclosedElements())) {
            if (!field.getModifiers().contains(Modifier.STATIC) && !field.getModifiers().contains(Modifier.TRANSIENT)) {
                fields.add('"' + field.getSimpleName().toString() + '"');
            }
        }
        String name = model.getSimpleName().toString();
        try (Writer out = processingEnv.getFiler().createSourceFile("io.realm." + name + "RealmProxy", model).openWriter()) {
            out.write(PROXY.formatted(model.getQualifiedName(), name, String.join(", ", fields)));
        } catch (IOException e) {
            throw new IllegalStateException("Can't write the proxy of " + model, e);
        }
    }
}
