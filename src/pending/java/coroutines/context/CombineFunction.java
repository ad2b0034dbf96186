/*
 * Serves as the fold operation. AbstractElement.plus passes PLUS to fold each element of the
 * right-hand context into the accumulated left one, and JOIN_STRINGS folds elements into a
 * comma-separated string.
 */
package coroutines.context;

import app.functional.Combiner2;

import jvm.Intrinsics;

import jvm.LambdaBase;

/**
 * Fold step over context elements: mode 0 joins their strings, any other mode merges contexts
 * keeping the interceptor outermost.
 */
public final class CombineFunction extends LambdaBase implements Combiner2 {
    public static final CombineFunction JOIN_STRINGS = new CombineFunction(2, 0);
    public static final CombineFunction PLUS = new CombineFunction(2, 1);

    public final int mode;

    public CombineFunction(int arity, int mode) {
        super(arity);
        this.mode = mode;
    }

    @Override // app.functional.Combiner2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.mode;
        boolean notEmpty = false;
        if (mode != 0) {
            CoroutineContext coroutineContext = (CoroutineContext) obj;
            Element2 element = (Element2) obj2;
            Intrinsics.checkNotNullParameter(coroutineContext, "acc");
            Intrinsics.checkNotNullParameter(element, "element");
            // The element's key is removed first so the new element replaces any old one with the
            // same key.
            CoroutineContext minusKey = coroutineContext.minusKey(element.getKey());
            EmptyCoroutineContext emptyCoroutineContext = EmptyCoroutineContext.INSTANCE;
            // If nothing else remains, the element alone is the result.
            if (minusKey == emptyCoroutineContext) {
                return element;
            }
            ContinuationInterceptorKey continuationInterceptorKey = ContinuationInterceptorKey.INSTANCE;
            // The interceptor is pulled out and re-added last so it stays at the outer end; for
            // example, acc {A, I} plus B gives ParcelUtils(ParcelUtils(A, B), I).
            ContinuationInterceptor interceptor = (ContinuationInterceptor) minusKey.get(continuationInterceptorKey);
            if (interceptor == null) {
                return new ParcelUtils(minusKey, element);
            }
            CoroutineContext minusKey2 = minusKey.minusKey(continuationInterceptorKey);
            if (minusKey2 == emptyCoroutineContext) {
                return new ParcelUtils(element, interceptor);
            }
            return new ParcelUtils(new ParcelUtils(minusKey2, element), interceptor);
        } else {
            String str = (String) obj;
            Element2 element2 = (Element2) obj2;
            Intrinsics.checkNotNullParameter(str, "acc");
            Intrinsics.checkNotNullParameter(element2, "element");
            // Example: folding A and then B from an empty string gives "A" and then "A, B".
            if (str.length() != 0) {
                notEmpty = true;
            }
            if (!notEmpty) {
                return element2.toString();
            }
            return str + ", " + element2;
        }
    }
}
